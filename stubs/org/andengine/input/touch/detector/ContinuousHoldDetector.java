// Stand-in for AndEngine: ContinuousHoldDetector (a HoldDetector that, as an update handler, reports the hold every interval).
package org.andengine.input.touch.detector;

public class ContinuousHoldDetector extends HoldDetector implements org.andengine.b.b.c {
    private final float intervalSeconds;
    private float sinceLastCheck;

    public ContinuousHoldDetector(long triggerHoldMinimumMilliseconds, float triggerHoldMaximumDistance, float intervalSeconds,
            IHoldDetectorListener listener) {
        super(triggerHoldMinimumMilliseconds, triggerHoldMaximumDistance, listener);
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public void c(float secondsElapsed) {
        sinceLastCheck += secondsElapsed;
        if (sinceLastCheck >= intervalSeconds) {
            sinceLastCheck = intervalSeconds > 0 ? sinceLastCheck % intervalSeconds : 0;
            checkHold();
        }
    }

    @Override
    public void reset() {
        sinceLastCheck = 0;
    }
}
