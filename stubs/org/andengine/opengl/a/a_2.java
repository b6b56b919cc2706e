// Stand-in for AndEngine: Font (a typeface at a size and colour; loads, unloads, prepares letters).
package org.andengine.opengl.a;

/**
 * Loading, unloading and preparing letters do nothing in this stub, unlike AndEngine's Font, which
 * loads its texture.
 */
public class a_2 implements f {
    private final float size;

    a_2(float size) {
        this.size = size;
    }

    /** load. */
    public void d() {
    }

    /** unload. */
    public void e() {
    }

    /** prepareLetters. */
    public void a(char... letters) {
    }

    public float getSize() {
        return size;
    }
}
