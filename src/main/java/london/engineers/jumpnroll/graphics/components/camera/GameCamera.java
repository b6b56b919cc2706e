/*
 * Every position change, whether from chase, fling or a direct call, goes through a(centerX,
 * centerY), which is where the scroll callback is fired. onUpdate runs the superclass update
 * before the fling step. Fling speed decays with elapsed time rather than per frame.
 */
package london.engineers.jumpnroll.graphics.components.camera;

import london.engineers.jumpnroll.engine.camera.scroll.ScrollCallback;

/**
 * The game's camera. It keeps the chased entity chaseOffset behind its centre, tells the scroll
 * callback of every horizontal move, and after applyFling scrolls on by itself, slowing down until
 * it stops or d() stops it.
 */
public class GameCamera extends org.andengine.b.a.b {
    /** Fraction of the fling speed kept after each second. */
    static final float FLING_FRICTION = 0.05f;
    /** Below this speed, in pixels a second, a fling ends. */
    static final float FLING_MIN_SPEED = 10f;

    /**
     * Zero by default, so chase centres on the entity until a(float) is called.
     */
    private float chaseOffset;
    private ScrollCallback scrollCallback;
    private float flingX, flingY;
    private float lastXMin;

    public GameCamera(float x, float y, float width, float height) {
        super(x, y, width, height);
        lastXMin = x;
    }

    /** The chased entity is kept this far left of the centre. */
    public void a(float chaseOffset) {
        this.chaseOffset = chaseOffset;
    }

    public void a(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public void applyFling(float velocityX, float velocityY) {
        flingX = velocityX;
        flingY = velocityY;
    }

    /** Stops a fling. */
    public void d() {
        flingX = 0;
        flingY = 0;
    }

    @Override
    public void a(float centerX, float centerY) {
        super.a(centerX, centerY);
        reportScroll();
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        super.onUpdate(secondsElapsed);
        if (flingX != 0 || flingY != 0) {
            // the fling moves the view the other way from the finger's velocity
            a(n() - flingX * secondsElapsed, o() - flingY * secondsElapsed);
            // Because decay depends on elapsed time, 1000 px/s falls to 50 after one second and
            // below FLING_MIN_SPEED after about 1.54 s at any frame rate.
            float keep = (float) Math.pow(FLING_FRICTION, secondsElapsed);
            flingX *= keep;
            flingY *= keep;
            if (Math.hypot(flingX, flingY) < FLING_MIN_SPEED) {
                d();
            }
        }
    }

    /**
     * The chase goes through a(x, y) with the chased entity's centre; the offset moves the centre
     * ahead of it.
     */
    @Override
    protected void chase(float entityX, float entityY) {
        // With chaseOffset 200 and the entity at x 500, the camera is centred at x 700.
        a(entityX + chaseOffset, entityY);
    }

    private void reportScroll() {
        float xMin = getXMin();
        // Only the left edge is compared, so purely vertical moves are never reported; moving it
        // from 100 to 130 reports (30, 130).
        if (xMin != lastXMin) {
            float diff = xMin - lastXMin;
            lastXMin = xMin;
            if (scrollCallback != null) {
                scrollCallback.onScroll(diff, xMin);
            }
        }
    }
}
