// Stand-in for AndEngine: LoopEntityModifier (repeats a modifier for ever).
package org.andengine.c.a;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;

public class j implements IEntityModifier {
    private final IEntityModifier modifier;
    private final List<i> listeners = new ArrayList<>();
    private boolean started;

    public j(IEntityModifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public void addModifierListener(i listener) {
        if (listener != null) listeners.add(listener);
    }

    @Override
    public float onUpdate(float secondsElapsed, c_2 item) {
        if (!started) {
            started = true;
            for (i l : new ArrayList<>(listeners)) l.b(this, item);
        }
        float left = secondsElapsed;
        while (left > 0) {
            float used = modifier.onUpdate(left, item);
            left -= used;
            if (modifier.isFinished()) {
                modifier.reset();
                if (used <= 0) break;
            } else if (used <= 0) {
                break;
            }
        }
        return secondsElapsed;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        started = false;
        modifier.reset();
    }

    @Override
    public float getDuration() {
        return Float.POSITIVE_INFINITY;
    }
}
