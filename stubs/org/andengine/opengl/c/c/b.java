// Stand-in for AndEngine: ITextureRegion (a named part of a texture with a size in pixels).
package org.andengine.opengl.c.c;

import org.andengine.opengl.c.e;

public interface b {
    /** getTexture. */
    e a();

    /** getWidth. */
    float b();

    /** getHeight. */
    float c();
}
