// Stand-in for AndEngine: MathUtils (random helpers).
package org.andengine.g.f;

import java.util.Random;

public final class a_2 {
    private static final Random RANDOM = new Random();

    private a_2() {
    }

    /** randomSign: -1 or 1. */
    public static int a() {
        return RANDOM.nextBoolean() ? 1 : -1;
    }
}
