/*
 * A Runnable that initListeners posts to the UI thread. When it runs, it builds the scene's
 * gesture detector and connects it to the FlingListener already stored in gestureListener.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.input.GestureTouchHandler;
import london.engineers.jumpnroll.palette.ResourceManager;

class GestureSetupTask implements Runnable {

    final ResultScene scene;

    GestureSetupTask(ResultScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        // gestureDetector stays null until this line runs.
        scene.gestureDetector = new GestureTouchHandler(ResourceManager.getActivity());
        scene.gestureDetector.setGestureListener(scene.gestureListener);
    }
}
