// Stand-in for AndEngine: Texture (the base of every texture: whether it is loaded to the GPU).
package org.andengine.opengl.c;

public abstract class Texture implements e {
    private boolean loaded;

    /** load. */
    @Override
    public void f() {
        // This only sets a flag, while AndEngine hands the texture to its TextureManager, and it
        // counts as loaded only after the upload runs on the GL thread.
        loaded = true;
    }

    /** isLoadedToHardware. */
    @Override
    public boolean c() {
        return loaded;
    }

    /** unload. */
    @Override
    public void g() {
        loaded = false;
    }
}
