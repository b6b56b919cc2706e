// Stand-in for AndEngine: TextureOptions (filtering and wrapping presets for textures).
package org.andengine.opengl.c;

public final class g {
    /** BILINEAR. */
    public static final g b = new g("BILINEAR");
    /** BILINEAR_PREMULTIPLYALPHA. */
    public static final g f = new g("BILINEAR_PREMULTIPLYALPHA");
    /** REPEATING_BILINEAR_PREMULTIPLYALPHA. */
    public static final g h = new g("REPEATING_BILINEAR_PREMULTIPLYALPHA");

    /**
     * This holds only a name, while AndEngine's options carry the GL filter and wrap modes.
     */
    private final String name;

    private g(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
