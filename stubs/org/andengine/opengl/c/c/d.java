// Stand-in for AndEngine: TextureRegion (one image of a texture or atlas; toString() is its asset path).
package org.andengine.opengl.c.c;

import org.andengine.opengl.c.e;

public class d implements b {
    private final e texture;
    private final String path;
    private float width;
    private final float height;

    public d(e texture, String path, float width, float height) {
        this.texture = texture;
        this.path = path;
        this.width = width;
        this.height = height;
    }

    /** getTexture. */
    @Override
    public e a() {
        return texture;
    }

    /** getWidth. */
    @Override
    public float b() {
        return width;
    }

    /** getHeight. */
    @Override
    public float c() {
        return height;
    }

    /** setTextureWidth (a repeating texture then tiles across the wider region). */
    public void a(float width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return path;
    }
}
