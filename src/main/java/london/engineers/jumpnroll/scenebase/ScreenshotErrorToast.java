/*
 * Runnable posted by ScreenshotCallback after a failed capture. When run, it shows a long Toast
 * with the screen_shoot_capture_error text on the game activity.
 */
package london.engineers.jumpnroll.scenebase;

import android.widget.Toast;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.palette.ResourceManager;

class ScreenshotErrorToast implements Runnable {

    final ScreenshotCallback callback;

    ScreenshotErrorToast(ScreenshotCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {

        Toast.makeText(ResourceManager.getActivity(),
                R.string.screen_shoot_capture_error,
                Toast.LENGTH_LONG).show();
    }
}
