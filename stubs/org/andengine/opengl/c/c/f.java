// Stand-in for AndEngine: TiledTextureRegion (a sheet of cols x rows equal frames; toString() is its asset path).
package org.andengine.opengl.c.c;

import org.andengine.opengl.c.e;

public class f implements c {
    private final e texture;
    private final String path;
    private final float frameWidth;
    private final float frameHeight;
    private final int tileCount;

    /** width and height are the whole sheet's. */
    public f(e texture, String path, float width, float height, int columns, int rows) {
        this.texture = texture;
        this.path = path;
        this.frameWidth = width / columns;
        this.frameHeight = height / rows;
        this.tileCount = columns * rows;
    }

    /** getTexture. */
    @Override
    public e a() {
        return texture;
    }

    /** getWidth of one frame. */
    @Override
    public float b() {
        return frameWidth;
    }

    /** getHeight of one frame. */
    @Override
    public float c() {
        return frameHeight;
    }

    /** getTileCount. */
    @Override
    public int i() {
        return tileCount;
    }

    @Override
    public String toString() {
        return path;
    }
}
