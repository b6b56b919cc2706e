// Stand-in for AndEngine: TextureManager (the engine's texture registry; textures are only passed it).
package org.andengine.opengl.c;

public class f {
    /**
     * This class has no members, unlike AndEngine's TextureManager, which loads and unloads the
     * textures handed to it.
     */
    public f() {
    }
}
