// Stand-in for AndEngine: ScrollDetector (reports drags past a trigger distance as scroll steps).
package org.andengine.e.b.b;

import android.view.MotionEvent;

public class f extends a_2 {
    private final float triggerDistance;
    private final g listener;
    private int pointerId = -1;
    private boolean triggering;
    private float lastX, lastY;

    public f(float triggerDistance, g listener) {
        this.triggerDistance = triggerDistance;
        this.listener = listener;
    }

    protected float getX(org.andengine.e.b.a_2 event) {
        return event.getX();
    }

    protected float getY(org.andengine.e.b.a_2 event) {
        return event.getY();
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 event) {
        float x = getX(event), y = getY(event);
        switch (event.e()) {
            case MotionEvent.ACTION_DOWN:
                pointerId = event.getPointerID();
                triggering = false;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (pointerId == -1) {
                    pointerId = event.getPointerID();
                    lastX = x;
                    lastY = y;
                    return true;
                }
                if (event.getPointerID() != pointerId) return false;
                float dx = x - lastX, dy = y - lastY;
                if (triggering) {
                    listener.b(this, pointerId, dx, dy);
                    lastX = x;
                    lastY = y;
                } else if (Math.abs(dx) > triggerDistance || Math.abs(dy) > triggerDistance) {
                    triggering = true;
                    listener.a(this, pointerId, dx, dy);
                    lastX = x;
                    lastY = y;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (pointerId == -1 || event.getPointerID() != pointerId) return false;
                if (triggering) listener.c(this, pointerId, x - lastX, y - lastY);
                triggering = false;
                pointerId = -1;
                return true;
            }
            default:
                return false;
        }
    }
}
