// Stand-in for AndEngine: FontFactory (creates a Font for a typeface, size and colour).
package org.andengine.opengl.a;

import android.graphics.Typeface;
import org.andengine.opengl.c.g;

public final class b {
    private b() {
    }

    /** create. */
    public static a_2 a(FontManager fontManager, org.andengine.opengl.c.f textureManager, int textureWidth,
            int textureHeight, g options, Typeface typeface, float size, boolean antiAlias, int color) {
        // Every argument but size is ignored here, unlike AndEngine, which builds the font's
        // texture from them.
        return new a_2(size);
    }
}
