// Stand-in for AndEngine: ScaleModifier (scales the entity, both axes together or each on its own).
package org.andengine.c.a;

import org.andengine.c.c_2;
import org.andengine.g.g.a.IEaseFunction;

public class t extends BaseEntityModifier {
    private final float fromX, toX, fromY, toY;

    public t(float duration, float from, float to) {
        this(duration, from, to, from, to, null, null);
    }

    public t(float duration, float from, float to, IEaseFunction ease) {
        this(duration, from, to, from, to, null, ease);
    }

    public t(float duration, float from, float to, i listener) {
        this(duration, from, to, from, to, listener, null);
    }

    public t(float duration, float from, float to, i listener, IEaseFunction ease) {
        this(duration, from, to, from, to, listener, ease);
    }

    public t(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null, null);
    }

    public t(float duration, float fromX, float toX, float fromY, float toY, i listener) {
        this(duration, fromX, toX, fromY, toY, listener, null);
    }

    private t(float duration, float fromX, float toX, float fromY, float toY, i listener, IEaseFunction ease) {
        super(duration, listener, ease);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    protected void onSetValue(c_2 item, float percentage) {
        item.setScale(fromX + (toX - fromX) * percentage, fromY + (toY - fromY) * percentage);
    }
}
