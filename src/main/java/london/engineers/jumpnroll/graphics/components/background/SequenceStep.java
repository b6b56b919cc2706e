/*
 * ParallaxBackground calls apply on every draw with its elapsed value, and the layer's offset is
 * computed from that value alone.
 */
package london.engineers.jumpnroll.graphics.components.background;

import london.engineers.jumpnroll.modifiers.sequence.Step;

import org.andengine.opengl.util.GLState;

/**
 * One parallax layer of the background: its sprite, shifted by factor times the distance the
 * camera has scrolled and repeated across the camera's width. The sequence's elapsed value grows
 * the other way from the camera (it adds previous minus new left edge), so the distance is minus
 * that value; a negative factor makes the layer drift left at a fraction of the camera's speed.
 */
public class SequenceStep implements Step {
    private final float factor;
    private final org.andengine.c.e.h sprite;

    public SequenceStep(float factor, org.andengine.c.e.h sprite) {
        this.factor = factor;
        this.sprite = sprite;
    }

    @Override
    public void apply(GLState pGL, org.andengine.b.a.b pCamera, float speed, float secondsElapsed) {
        // The tile width is H() times O(); a width of zero or less draws nothing, which also
        // protects the modulo and the loop.
        float width = sprite.H() * sprite.O();
        if (width <= 0) {
            return;
        }
        // Java's % keeps the dividend's sign, so a positive remainder is pulled back by one width.
        // With width 100 and a product of 150, offset is 50 and then -50, and copies are drawn at
        // -50, 50, 150 and on until the camera width is passed.
        float offset = (factor * -secondsElapsed) % width;
        if (offset > 0) {
            offset -= width;
        }
        for (float x = offset; x < pCamera.getWidth(); x += width) {
            sprite.d(x);
            sprite.onDraw(pGL, pCamera);
        }
    }
}
