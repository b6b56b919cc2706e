// Stand-in for AndEngine: MoveYModifier (moves the entity's y from one value to another).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class m extends BaseEntityModifier {
    private final float fromY, toY;

    public m(float duration, float fromY, float toY) {
        super(duration, null, null);
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    protected void onSetValue(c_2 item, float percentage) {
        item.e(fromY + (toY - fromY) * percentage);
    }
}
