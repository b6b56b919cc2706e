// Stand-in for AndEngine: ITexture (a texture that can be loaded to and unloaded from the GPU).
package org.andengine.opengl.c;

public interface e {
    /** load. */
    void f();

    /** isLoadedToHardware. */
    boolean c();

    /** unload. */
    void g();
}
