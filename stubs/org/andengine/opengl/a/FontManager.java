// Stand-in for AndEngine: FontManager (the engine's font registry; fonts are only passed it).
package org.andengine.opengl.a;

public class FontManager {
    /**
     * This class has no members, unlike AndEngine's FontManager, which loads and unloads fonts.
     */
    public FontManager() {
    }
}
