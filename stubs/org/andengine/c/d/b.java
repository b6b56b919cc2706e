// Stand-in for AndEngine: Shape (a drawable entity: blending settings, preDraw and vertex-update hooks).
package org.andengine.c.d;

import org.andengine.opengl.util.GLState;

public abstract class b extends a_2 {
    private boolean blendingEnabled = true;
    /**
     * Both start at zero here. AndEngine's Shape defaults to source-alpha and
     * one-minus-source-alpha.
     */
    private int blendSource, blendDestination;

    protected b(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    /** setBlendingEnabled. */
    public void a(boolean enabled) {
        blendingEnabled = enabled;
    }

    /** setBlendFunction(source, destination). */
    public void a(int source, int destination) {
        blendSource = source;
        blendDestination = destination;
    }

    /** preDraw: sets up the GL state before drawing (nothing is drawn here). */
    protected void b(GLState gl, org.andengine.b.a.b camera) {
    }

    /** onUpdateVertices: the vertex buffer changed. */
    protected void c() {
    }

    @Override
    protected void drawSelf(GLState gl, org.andengine.b.a.b camera) {
        b(gl, camera);
    }
}
