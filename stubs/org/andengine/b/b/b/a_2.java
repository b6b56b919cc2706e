// Stand-in for AndEngine: ITimerCallback (told when a TimerHandler's time has passed).
package org.andengine.b.b.b;

public interface a_2 {
    /** onTimePassed. */
    void a(b timer);
}
