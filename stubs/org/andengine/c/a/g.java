// Stand-in for AndEngine: FadeOutModifier (alpha 1 to 0).
package org.andengine.c.a;

public class g extends a_2 {
    public g(float duration) {
        super(duration, 1f, 0f);
    }
}
