// Stand-in for AndEngine: ScrollDetector.IScrollDetectorListener (scroll started / scrolled / finished, with the step distance).
package org.andengine.e.b.b;

public interface g {
    /** onScrollStarted. */
    void a(f detector, int pointerId, float distanceX, float distanceY);

    /** onScroll. */
    void b(f detector, int pointerId, float distanceX, float distanceY);

    /** onScrollFinished. */
    void c(f detector, int pointerId, float distanceX, float distanceY);
}
