// Stand-in for AndEngine: IModifier (changes an item over a duration; done once finished).
package org.andengine.g.g;

public interface g<T> {
    /** Advances by up to secondsElapsed; returns the seconds used (less once it finishes). */
    float onUpdate(float secondsElapsed, T item);

    boolean isFinished();

    /** Back to the start, so it runs again (and tells its listeners again). */
    void reset();

    float getDuration();
}
