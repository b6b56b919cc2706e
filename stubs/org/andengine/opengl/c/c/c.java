// Stand-in for AndEngine: ITiledTextureRegion (a region cut into equal frames; b()/c() give one frame).
package org.andengine.opengl.c.c;

public interface c extends b {
    /** getTileCount. */
    int i();
}
