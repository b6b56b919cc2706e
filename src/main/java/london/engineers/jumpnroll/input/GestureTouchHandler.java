/*
 * Passes the MotionEvent obtained from each incoming event through j() to an Android
 * GestureDetector. Its FlingGestureListener calls back into the package-private handle methods,
 * which forward to an optional GestureCallbacks. With no callbacks set, every gesture returns
 * false.
 */
package london.engineers.jumpnroll.input;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import london.engineers.jumpnroll.palette.ResourceManager;

public class GestureTouchHandler extends org.andengine.e.b.b.a_2 {
    /**
     * Computed once at class initialization from ResourceManager.textScale's value at that moment;
     * a textScale of 1.5 gives 300.
     */
    private static final float DEFAULT_FLING_THRESHOLD = 200 * ResourceManager.textScale;
    private final GestureDetector gestureDetector;
    private GestureCallbacks gestureListener;

    public GestureTouchHandler(Context context) {
        this(context, DEFAULT_FLING_THRESHOLD);
    }

    public GestureTouchHandler(Context context, float threshold) {
        gestureDetector = new GestureDetector(context, new FlingGestureListener(this, threshold));
    }

    boolean handleSingleTap(MotionEvent e) {
        // The null check lets the listener be set or cleared at any time; false leaves the event
        // unconsumed.
        return gestureListener != null ? gestureListener.onSingleTap(e) : false;
    }

    final boolean handleFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
        return gestureListener != null ? gestureListener.onFling(e1, e2, vX, vY) : false;
    }

    boolean handleDoubleTap(MotionEvent e) {
        return gestureListener != null ? gestureListener.onDoubleTap(e) : false;
    }

    public void setGestureListener(GestureCallbacks gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 event) {
        return gestureDetector.onTouchEvent(event.j());
    }
}
