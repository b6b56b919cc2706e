// Stand-in for AndEngine: HoldDetector.IHoldDetectorListener (hold started / still held / released, with the ms held).
package org.andengine.input.touch.detector;

public interface IHoldDetectorListener {
    void onHoldStarted(HoldDetector detector, int pointerId, float holdX, float holdY);

    void onHold(HoldDetector detector, long holdTimeMilliseconds, int pointerId, float holdX, float holdY);

    void onHoldFinished(HoldDetector detector, long holdTimeMilliseconds, int pointerId, float holdX, float holdY);
}
