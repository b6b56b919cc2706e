// Stand-in for AndEngine: BuildableTextureAtlas (collects images, packs them on build, loads as one texture).
package org.andengine.opengl.c.a.b;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 extends org.andengine.opengl.c.Texture {
    private final int width;
    private final int height;
    private final List<String> paths = new ArrayList<>();
    private final List<int[]> sizes = new ArrayList<>();
    private final List<String> missing = new ArrayList<>();

    protected a_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Adds an image to be packed on build; size null means the asset could not be read. */
    public void addSource(String path, int[] size) {
        paths.add(path);
        if (size == null) {
            missing.add(path);
        } else {
            sizes.add(size);
        }
    }

    /** build: fails like AndEngine when a source bitmap is missing or the images do not fit. */
    protected void build(org.andengine.opengl.c.a.b.a.a_2 builder) {
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Failed loading bitmap(s) for atlas: " + missing);
        }
        builder.pack(width, height, sizes);
    }

    @Override
    public String toString() {
        return "Atlas[" + width + "x" + height + (c() ? " loaded" : "") + " " + paths + "]";
    }
}
