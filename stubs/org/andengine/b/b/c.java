// Stand-in for AndEngine: IUpdateHandler (called once per engine step with the seconds elapsed).
package org.andengine.b.b;

public interface c {
    /** onUpdate. */
    void c(float secondsElapsed);

    default void reset() {
    }
}
