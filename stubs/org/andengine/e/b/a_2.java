// Stand-in for AndEngine: TouchEvent (a touch in scene/camera coordinates, y up, with its MotionEvent).
package org.andengine.e.b;

import android.view.MotionEvent;

public class a_2 {
    private final int action;
    private float x, y;
    private final MotionEvent motionEvent;

    public a_2(int action, float x, float y, MotionEvent motionEvent) {
        this.action = action;
        this.x = x;
        this.y = y;
        this.motionEvent = motionEvent;
    }

    /** getAction (MotionEvent.ACTION_*). */
    public int e() { return action; }
    /** isActionDown. */
    public boolean f() { return action == MotionEvent.ACTION_DOWN; }
    /** isActionUp. */
    public boolean g() { return action == MotionEvent.ACTION_UP; }
    /** getMotionEvent. */
    public MotionEvent j() { return motionEvent; }

    public float getX() { return x; }
    public float getY() { return y; }

    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Takes the pointer id from the MotionEvent's action index and gives 0 when there is no
     * MotionEvent, whereas AndEngine's TouchEvent returns the id it was created with.
     */
    public int getPointerID() {
        return motionEvent == null ? 0 : motionEvent.getPointerId(motionEvent.getActionIndex());
    }

    @Override
    public String toString() {
        String[] names = {"DOWN", "UP", "MOVE", "CANCEL"};
        return "TouchEvent[" + (action >= 0 && action < names.length ? names[action] : String.valueOf(action)) + " " + x + "," + y + "]";
    }
}
