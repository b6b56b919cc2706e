// Stand-in for AndEngine: TiledSprite (a sprite showing one frame of a tiled region).
package org.andengine.c.e;

import org.andengine.opengl.c.c.b;

public class TiledSprite extends h {
    private int currentTileIndex;

    public TiledSprite(float x, float y, b region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
    }

    /** setCurrentTileIndex. */
    public void d(int index) {
        currentTileIndex = index;
    }

    @Override
    public String getDescription() {
        return kindAndName(kind()) + " " + getTextureRegion() + " frame=" + currentTileIndex;
    }

    protected String kind() {
        return "TiledSprite";
    }
}
