// Stand-in for AndEngine: AlphaModifier (fades the entity's alpha from one value to another).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class a_2 extends BaseEntityModifier {
    private final float from, to;

    public a_2(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public a_2(float duration, float from, float to, i listener) {
        super(duration, listener, null);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void onSetValue(c_2 item, float percentage) {
        item.k(from + (to - from) * percentage);
    }
}
