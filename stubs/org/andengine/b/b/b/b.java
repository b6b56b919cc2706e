// Stand-in for AndEngine: TimerHandler (update handler that calls back after a delay, once or repeatedly).
package org.andengine.b.b.b;

/**
 * A repeating timer with a period of zero or less fires once per step here, unlike AndEngine's
 * unbroken loop.
 */
public class b implements org.andengine.b.b.c {
    private final float seconds;
    private final boolean autoReset;
    private final a_2 callback;
    private float elapsed;
    private boolean fired;

    public b(float seconds, boolean autoReset, a_2 callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void c(float secondsElapsed) {
        if (autoReset) {
            elapsed += secondsElapsed;
            while (elapsed >= seconds) {
                elapsed -= seconds;
                callback.a(this);
                if (seconds <= 0) break;
            }
        } else if (!fired) {
            elapsed += secondsElapsed;
            if (elapsed >= seconds) {
                fired = true;
                callback.a(this);
            }
        }
    }

    @Override
    public void reset() {
        fired = false;
        elapsed = 0;
    }
}
