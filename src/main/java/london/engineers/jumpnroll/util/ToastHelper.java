/*
 * Posts a short Toast for a string resource through runOnUiThread, so showToast can be called from
 * any thread that holds the Activity.
 */
package london.engineers.jumpnroll.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Callers run on the engine's update thread, and a Toast must be shown on the UI thread.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showToast(final Activity activity, final int resId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs later on the UI thread, so the activity must still be usable at that time.
                Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
