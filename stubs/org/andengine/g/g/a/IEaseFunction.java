// Stand-in for AndEngine: IEaseFunction (maps elapsed time to the fraction 0..1 of the change).
package org.andengine.g.g.a;

public interface IEaseFunction {
    IEaseFunction LINEAR = (elapsed, duration) -> duration <= 0 ? 1f : elapsed / duration;

    float getPercentage(float secondsElapsed, float duration);
}
