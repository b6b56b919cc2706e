// Stand-in for AndEngine: PathModifier (moves the entity along a path at a steady speed over the duration).
package org.andengine.c.a;

import org.andengine.c.c_2;

/**
 * Paths with fewer than two points are accepted here (one point just places the entity on it, none
 * moves nothing), whereas AndEngine's PathModifier throws IllegalArgumentException for them.
 */
public class o extends BaseEntityModifier {
    private final s path;
    private final r listener;
    private final float[] cumulative;
    private int leg = -1;

    public o(float duration, s path, r listener) {
        super(duration, null, null);
        this.path = path;
        this.listener = listener;
        cumulative = new float[Math.max(1, path.count)];
        for (int p = 1; p < path.count; p++) {
            cumulative[p] = cumulative[p - 1] + (float) Math.hypot(path.xs[p] - path.xs[p - 1], path.ys[p] - path.ys[p - 1]);
        }
    }

    @Override
    protected void a(c_2 item) {
        leg = -1;
        if (listener != null) listener.a(this, item);
    }

    @Override
    protected void onSetValue(c_2 item, float percentage) {
        int legs = path.count - 1;
        if (legs < 1) {
            if (path.count == 1) item.b(path.xs[0], path.ys[0]);
            if (percentage >= 1 && listener != null) listener.b(this, item);
            return;
        }
        float total = cumulative[legs];
        float dist = total * percentage;
        int target = 0;
        while (target < legs - 1 && dist >= cumulative[target + 1]) target++;
        while (leg < target) {
            if (leg >= 0 && listener != null) listener.b(this, item, leg);
            leg++;
            if (listener != null) listener.a(this, item, leg);
        }
        float legLength = cumulative[target + 1] - cumulative[target];
        float f = legLength <= 0 ? 1 : Math.min(1, (dist - cumulative[target]) / legLength);
        item.b(path.xs[target] + (path.xs[target + 1] - path.xs[target]) * f, path.ys[target] + (path.ys[target + 1] - path.ys[target]) * f);
        if (percentage >= 1 && listener != null) {
            listener.b(this, item, leg);
            listener.b(this, item);
        }
    }
}
