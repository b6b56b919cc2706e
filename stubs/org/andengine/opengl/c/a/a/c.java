// Stand-in for AndEngine: BuildableBitmapTextureAtlas (a bitmap atlas filled from assets, then built and loaded).
package org.andengine.opengl.c.a.a;

import org.andengine.opengl.c.f;
import org.andengine.opengl.c.g;

public class c extends org.andengine.opengl.c.a.b.a_2 {
    public c(f textureManager, int width, int height, g options) {
        super(width, height);
    }

    public c(f textureManager, int width, int height, org.andengine.opengl.c.b.c format, g options) {
        super(width, height);
    }

    /** build. */
    public void a(org.andengine.opengl.c.a.b.a.a_2 builder) {
        // This returns nothing and throws an unchecked exception, while AndEngine's build returns
        // the atlas or throws TextureAtlasBuilderException.
        build(builder);
    }
}
