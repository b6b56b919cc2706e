// Stand-in for AndEngine: MoveByModifier (moves the entity by a distance, relative to where it is).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class k extends BaseEntityModifier {
    private final float dx, dy;
    private float applied;

    public k(float duration, float dx, float dy) {
        super(duration, null, null);
        this.dx = dx;
        this.dy = dy;
    }

    /** Start hook, run at every (re)start (each loop pass). */
    @Override
    protected void a(c_2 item) {
        applied = 0;
    }

    @Override
    protected void onSetValue(c_2 item, float percentage) {
        float step = percentage - applied;
        applied = percentage;
        item.b(item.F() + dx * step, item.G() + dy * step);
    }
}
