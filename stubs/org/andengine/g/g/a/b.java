// Stand-in for AndEngine: an ease-out function singleton (quadratic ease-out here).
package org.andengine.g.g.a;

public class b implements IEaseFunction {
    private static b instance;

    private b() {
    }

    /** getInstance. */
    public static b a() {
        if (instance == null) instance = new b();
        return instance;
    }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        if (duration <= 0) return 1f;
        float t = Math.min(1f, secondsElapsed / duration);
        return t * (2 - t);
    }
}
