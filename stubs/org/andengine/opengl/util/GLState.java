// Stand-in for AndEngine: GLState (the GL state handed to draw hooks; only records the line width).
package org.andengine.opengl.util;

public class GLState {
    private float lineWidth = 1f;

    public GLState() {
    }

    /** lineWidth. */
    public void a(float width) {
        // Never calls GLES20.glLineWidth, which AndEngine's GLState does when the width changes.
        lineWidth = width;
    }
}
