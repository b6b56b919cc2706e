// Stand-in for AndEngine: ButtonSprite (a tiled sprite that clicks its listener when a touch is released on it).
package org.andengine.c.e;

public class d extends TiledSprite {
    private e listener;

    public d(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
    }

    public d(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom, e listener) {
        super(x, y, region, vbom);
        this.listener = listener;
    }

    /** setOnClickListener. */
    public void a(e listener) {
        this.listener = listener;
    }

    /** onAreaTouched: takes every touch on it; a release clicks. */
    @Override
    public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
        // Any release here clicks, wherever the press began. AndEngine's ButtonSprite clicks only
        // after being pressed and only while enabled, and it switches between pressed and normal
        // tiles.
        if (event.g() && listener != null) listener.a(this, localX, localY);
        return true;
    }

    @Override
    protected String kind() {
        return "ButtonSprite";
    }
}
