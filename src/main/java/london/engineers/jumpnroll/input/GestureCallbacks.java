/*
 * Receiver set on GestureTouchHandler; each method's return value becomes the handler's result for
 * that gesture.
 */
package london.engineers.jumpnroll.input;

import android.view.MotionEvent;

public interface GestureCallbacks {
    boolean onSingleTap(MotionEvent event);
    boolean onFling(MotionEvent event1, MotionEvent event2, float vX, float vY);
    boolean onDoubleTap(MotionEvent e);
}
