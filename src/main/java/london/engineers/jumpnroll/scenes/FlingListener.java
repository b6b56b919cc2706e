/*
 * Gesture callbacks that GestureSetupTask wires into the scene's gesture detector. Only flings are
 * handled: the horizontal velocity is logged and both velocities go to the scene's scroller
 * camera; single and double taps return false.
 */
package london.engineers.jumpnroll.scenes;

import android.view.MotionEvent;

import london.engineers.jumpnroll.input.GestureCallbacks;
import london.engineers.jumpnroll.log.Logger;

class FlingListener implements GestureCallbacks {

    final ResultScene scene;

    FlingListener(ResultScene scene) {
        this.scene = scene;
    }

    @Override
    public boolean onSingleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Logger.logInfo("OnFling " + velocityX);
        // velocityY is negated before it is passed on, so a fling reported with velocityY 300
        // reaches applyFling as -300.
        scene.scroller.applyFling(velocityX, -velocityY);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }
}
