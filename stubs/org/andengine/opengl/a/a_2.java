// Stand-in for AndEngine: Font (a typeface at a size and colour; loads, unloads, prepares letters).
package org.andengine.opengl.a;

import android.graphics.Typeface;
import java.util.Set;
import java.util.TreeSet;

public class a_2 implements f {
    private final int textureWidth;
    private final int textureHeight;
    private final Typeface typeface;
    private final float size;
    private final boolean antiAlias;
    private final int color;
    private final Set<Character> preparedLetters = new TreeSet<>();
    private boolean loaded;

    a_2(int textureWidth, int textureHeight, Typeface typeface, float size,
            boolean antiAlias, int color) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.typeface = typeface;
        this.size = size;
        this.antiAlias = antiAlias;
        this.color = color;
    }

    /** load. */
    public void d() {
        loaded = true;
    }

    /** unload. */
    public void e() {
        loaded = false;
    }

    /** prepareLetters. */
    public void a(char... letters) {
        for (char c : letters) {
            preparedLetters.add(c);
        }
    }

    public float getSize() {
        return size;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public String toString() {
        StringBuilder letters = new StringBuilder();
        for (char c : preparedLetters) {
            letters.append(c);
        }
        return "Font[size=" + size + " sheet=" + textureWidth + "x" + textureHeight
                + " colour=#" + Integer.toHexString(color) + (antiAlias ? " antialias" : "")
                + (loaded ? " loaded" : " unloaded") + " prepared=\"" + letters + "\"]";
    }
}
