// Stand-in for AndEngine: Sprite (a shape showing a texture region, sized like the region).
package org.andengine.c.e;

import org.andengine.opengl.c.c.b;

public class h extends org.andengine.c.d.b {
    private final b region;
    private boolean flippedHorizontal;

    public h(float x, float y, b region, org.andengine.opengl.d.e vbom) {
        super(x, y, region.b(), region.c());
        this.region = region;
    }

    public b getTextureRegion() {
        return region;
    }

    /** setFlippedHorizontal. */
    public void f(boolean flipped) {
        flippedHorizontal = flipped;
    }

    @Override
    public String getDescription() {
        return kindAndName("Sprite") + " " + region + (flippedHorizontal ? " flipped" : "");
    }
}
