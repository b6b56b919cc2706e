/*
 * Adapter from Android's GestureDetector callbacks to GestureTouchHandler. Single-tap
 * confirmations and double taps are forwarded unchanged. Flings are forwarded only when the finger
 * travelled farther than flingThreshold along the axis with the larger velocity. Each call returns
 * the handler's result, which tells GestureDetector whether the event was consumed.
 */
package london.engineers.jumpnroll.input;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final GestureTouchHandler owner;
    private final float flingThreshold;

    public FlingGestureListener(GestureTouchHandler owner, float flingThreshold) {
        this.owner = owner;
        this.flingThreshold = flingThreshold;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return owner.handleDoubleTap(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;

        // A positive diff means movement toward smaller coordinates. With threshold 200, x going
        // from 500 to 250 gives diffX 250, which is forwarded; ending at 350 gives 150, which
        // returns false.
        final float diffY = e1.getY() - e2.getY();
        final float diffX = e1.getX() - e2.getX();

        // Both directions on an axis make the same call, so the callback must read the direction
        // from the events or velocities itself.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (diffX > flingThreshold) {
                result = owner.handleFling(e1, e2, velocityX, velocityY);
            } else if (-diffX > flingThreshold) {
                result = owner.handleFling(e1, e2, velocityX, velocityY);
            }
        } else {
            if (diffY > flingThreshold) {
                result = owner.handleFling(e1, e2, velocityX, velocityY);
            } else if (-diffY > flingThreshold) {
                result = owner.handleFling(e1, e2, velocityX, velocityY);
            }
        }

        return result;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return owner.handleSingleTap(e);
    }
}
