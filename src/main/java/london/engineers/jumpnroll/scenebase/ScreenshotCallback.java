/*
 * Receives the outcome of a screen capture. On success, the file path goes to
 * ShareHelper.shareScore. On failure, the error is logged and a ScreenshotErrorToast is posted to
 * the UI thread.
 */
package london.engineers.jumpnroll.scenebase;

import london.engineers.jumpnroll.log.Logger;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.ShareHelper;

import org.andengine.c.g.b;

class ScreenshotCallback implements b {

    final ManagedScene scene;

    ScreenshotCallback(ManagedScene scene){
        this.scene = scene;
    }

    @Override
    public void a(String filePath) {
        Logger.logInfo("ScreenShoot file path: " + filePath);

        ShareHelper.shareScore(ResourceManager.getActivity(), filePath);
    }

    @Override
    public void a(String filePath, Exception exception) {
        Logger.logError("Screen shot error "+ filePath, exception);
        // runOnUiThread keeps the Toast on Android's UI thread, where it has to be shown.
        ResourceManager.getActivity().runOnUiThread(new ScreenshotErrorToast(this));
    }
}
