// Stand-in for AndEngine: FadeInModifier (alpha 0 to 1).
package org.andengine.c.a;

public class f extends a_2 {
    public f(float duration) {
        super(duration, 0f, 1f);
    }
}
