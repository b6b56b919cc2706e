// Stand-in for AndEngine: BaseDurationModifier (a modifier running over a fixed duration, with listeners and an ease).
package org.andengine.c.a;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;
import org.andengine.g.g.a.IEaseFunction;

public abstract class BaseEntityModifier implements IEntityModifier {
    protected final float duration;
    private final IEaseFunction ease;
    private final List<i> listeners = new ArrayList<>();
    private float elapsed;
    private boolean started, finished;

    protected BaseEntityModifier(float duration, i listener, IEaseFunction ease) {
        this.duration = duration;
        this.ease = ease == null ? IEaseFunction.LINEAR : ease;
        if (listener != null) listeners.add(listener);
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
            a(item);
            for (i l : new ArrayList<>(listeners)) l.b(this, item);
        }
        float used = Math.max(0, Math.min(secondsElapsed, duration - elapsed));
        elapsed += used;
        onSetValue(item, elapsed >= duration ? 1f : ease.getPercentage(elapsed, duration));
        if (elapsed >= duration) {
            finished = true;
            for (i l : new ArrayList<>(listeners)) l.a(this, item);
        }
        return used;
    }

    /** Start hook (onManagedInitialize), run at every (re)start: takes the item's start values. */
    protected void a(c_2 item) {
    }

    /** Applies the change for the eased fraction 0..1. */
    protected abstract void onSetValue(c_2 item, float percentage);

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void reset() {
        elapsed = 0;
        started = false;
        finished = false;
    }

    @Override
    public float getDuration() {
        return duration;
    }
}
