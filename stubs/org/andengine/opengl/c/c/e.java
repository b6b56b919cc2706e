// Stand-in for AndEngine: TextureRegionFactory (regions covering a whole texture).
package org.andengine.opengl.c.c;

public final class e {
    private e() {
    }

    /** extractFromTexture. */
    public static d a(org.andengine.opengl.c.e texture) {
        return new d(texture, String.valueOf(texture), width(texture), height(texture));
    }

    /** extractTiledFromTexture. */
    public static f a(org.andengine.opengl.c.e texture, int columns, int rows) {
        return new f(texture, String.valueOf(texture), width(texture), height(texture), columns, rows);
    }

    private static float width(org.andengine.opengl.c.e texture) {
        // Any texture other than an AssetBitmapTexture gives 0 here, while AndEngine reads the
        // size from any ITexture.
        return texture instanceof org.andengine.opengl.c.b.a_2 t ? t.getWidth() : 0;
    }

    private static float height(org.andengine.opengl.c.e texture) {
        return texture instanceof org.andengine.opengl.c.b.a_2 t ? t.getHeight() : 0;
    }
}
