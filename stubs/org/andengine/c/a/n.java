// Stand-in for AndEngine: ParallelEntityModifier (runs several modifiers at once; done when all are).
package org.andengine.c.a;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;

public class n implements IEntityModifier {
    private final IEntityModifier[] modifiers;
    private final List<i> listeners = new ArrayList<>();
    private boolean started, finished;

    public n(IEntityModifier... modifiers) {
        this.modifiers = modifiers;
    }

    @Override
    public void addModifierListener(i listener) {
        if (listener != null) listeners.add(listener);
    }

    @Override
    public float onUpdate(float secondsElapsed, c_2 item) {
        if (finished) return 0;
        if (!started) {
            started = true;
            for (i l : new ArrayList<>(listeners)) l.b(this, item);
        }
        float used = 0;
        boolean all = true;
        for (IEntityModifier m : modifiers) {
            if (!m.isFinished()) used = Math.max(used, m.onUpdate(secondsElapsed, item));
            all &= m.isFinished();
        }
        if (all) {
            finished = true;
            for (i l : new ArrayList<>(listeners)) l.a(this, item);
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void reset() {
        started = false;
        finished = false;
        for (IEntityModifier m : modifiers) m.reset();
    }

    @Override
    public float getDuration() {
        float d = 0;
        for (IEntityModifier m : modifiers) d = Math.max(d, m.getDuration());
        return d;
    }
}
