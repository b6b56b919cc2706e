// Stand-in for AndEngine: HoldDetector (a finger kept down past a minimum time without moving far is a hold).
package org.andengine.input.touch.detector;

import android.os.SystemClock;
import android.view.MotionEvent;

public class HoldDetector extends org.andengine.e.b.b.a_2 {
    protected final long triggerHoldMinimumMilliseconds;
    protected final float triggerHoldMaximumDistance;
    protected final IHoldDetectorListener listener;
    protected int pointerId = -1;
    protected long downTimeMilliseconds;
    protected float downX, downY, holdX, holdY;
    protected boolean triggering, maximumDistanceExceeded;

    public HoldDetector(long triggerHoldMinimumMilliseconds, float triggerHoldMaximumDistance, IHoldDetectorListener listener) {
        this.triggerHoldMinimumMilliseconds = triggerHoldMinimumMilliseconds;
        this.triggerHoldMaximumDistance = triggerHoldMaximumDistance;
        this.listener = listener;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 event) {
        switch (event.e()) {
            case MotionEvent.ACTION_DOWN:
                if (pointerId != -1) return false;
                pointerId = event.getPointerID();
                downTimeMilliseconds = SystemClock.uptimeMillis();
                downX = holdX = event.getX();
                downY = holdY = event.getY();
                triggering = false;
                maximumDistanceExceeded = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pointerId == -1 || event.getPointerID() != pointerId) return false;
                holdX = event.getX();
                holdY = event.getY();
                if (!maximumDistanceExceeded && (Math.abs(downX - holdX) > triggerHoldMaximumDistance
                        || Math.abs(downY - holdY) > triggerHoldMaximumDistance)) {
                    // moved too far: the hold is dropped
                    maximumDistanceExceeded = true;
                    if (triggering) listener.onHoldFinished(this, heldMilliseconds(), pointerId, holdX, holdY);
                    triggering = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pointerId == -1 || event.getPointerID() != pointerId) return false;
                holdX = event.getX();
                holdY = event.getY();
                long held = heldMilliseconds();
                if (!maximumDistanceExceeded && held >= triggerHoldMinimumMilliseconds) {
                    if (!triggering) listener.onHoldStarted(this, pointerId, holdX, holdY);
                    listener.onHoldFinished(this, held, pointerId, holdX, holdY);
                }
                triggering = false;
                pointerId = -1;
                return true;
            default:
                return false;
        }
    }

    protected long heldMilliseconds() {
        return SystemClock.uptimeMillis() - downTimeMilliseconds;
    }

    /** Called while the finger is down: starts the hold once it is long enough, then reports it. */
    protected void checkHold() {
        if (pointerId == -1 || maximumDistanceExceeded) return;
        long held = heldMilliseconds();
        if (held < triggerHoldMinimumMilliseconds) return;
        if (!triggering) {
            triggering = true;
            listener.onHoldStarted(this, pointerId, holdX, holdY);
        } else {
            listener.onHold(this, held, pointerId, holdX, holdY);
        }
    }
}
