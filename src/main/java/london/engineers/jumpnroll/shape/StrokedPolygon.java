/*
 * Subclass of b that keeps its vertices as x, y triples whose third float this code never writes,
 * plus a per-instance thickness. Constructors that take separate x and y arrays fill in thickness
 * 1, LINE_LOOP and STATIC as needed, then build the flat form through packVertices for the main
 * constructor. updateVertices rewrites the existing array in place, and the b override passes
 * mThickness to pGLState.a after the superclass's b.
 */
package london.engineers.jumpnroll.shape;

import org.andengine.opengl.d.e;
import org.andengine.opengl.util.GLState;

public class StrokedPolygon extends org.andengine.c.b.b {
    // ===========================================================
    // Fields
    // ===========================================================

    private float mThickness;

    // ===========================================================
    // Constructors
    // ===========================================================

    public StrokedPolygon(float pX, float pY, float[] polygonVertices, float pThickness, e pVertexBufferObjectManager, org.andengine.c.b.a_2 pDrawType, org.andengine.opengl.d.a_2 pDrawMode) {
        // The count uses integer division, so a length of 7 gives 2 vertices and the last float is
        // left out of the count.
        super(pX, pY, polygonVertices, polygonVertices.length / 3, pDrawType, pVertexBufferObjectManager, pDrawMode);
        this.mThickness = pThickness;
    }

    public StrokedPolygon(float pX, float pY, float[] xVertices, float[] yVertices, float pThickness, e pVertexBufferObjectManager) {
        this(pX, pY, xVertices, yVertices, pThickness, pVertexBufferObjectManager, org.andengine.c.b.a_2.LINE_LOOP);
    }

    public StrokedPolygon(float pX, float pY, float[] xVertices, float[] yVertices, float pThickness, e pVertexBufferObjectManager, org.andengine.c.b.a_2 pDrawType) {
        this(pX, pY, xVertices, yVertices, pThickness, pVertexBufferObjectManager, pDrawType, org.andengine.opengl.d.a_2.STATIC);
    }

    public StrokedPolygon(float pX, float pY, float[] xVertices, float[] yVertices, float pThickness, e pVertexBufferObjectManager, org.andengine.c.b.a_2 pDrawType, org.andengine.opengl.d.a_2 pDrawMode) {
        this(pX, pY, packVertices(xVertices, yVertices), pThickness, pVertexBufferObjectManager, pDrawType, pDrawMode);
    }

    public StrokedPolygon(float pX, float pY, float[] xVertices, float[] yVertices, e pVertexBufferObjectManager) {
        this(pX, pY, xVertices, yVertices, 1, pVertexBufferObjectManager);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    protected static void interleave(final float[] src1, final float[] src2, final float[] dest) {
        // Loops over src1's length, so src2 must be at least that long and dest at least three
        // times that long, or an ArrayIndexOutOfBoundsException is thrown; every third slot of
        // dest keeps its old value.
        for (int i = 0; i < src1.length; i++) {
            dest[i * 3 + 0] = src1[i];
            dest[i * 3 + 1] = src2[i];
        }
    }

    protected static float[] packVertices(final float[] src1, final float[] src2) {
        // Checked only when assertions are enabled; otherwise extra entries in a longer src2 are
        // ignored. Example: x {0, 10} and y {0, 5} pack to {0, 0, 0, 10, 5, 0}.
        assert (src1.length == src2.length);

        final float[] packed = new float[src1.length * 3];
        interleave(src1, src2, packed);

        return packed;
    }

    public void updateVertices(float[] xVertices, float[] yVertices) {
        assert (xVertices.length == yVertices.length);

        // Writes into the array returned by a(): shorter inputs rewrite only the leading vertices,
        // longer ones throw, and c() is called afterwards.
        interleave(xVertices, yVertices, this.a());

        this.c();
    }

    @Override
    protected void b(GLState pGLState, org.andengine.b.a.b pShaderProgram) {
        super.b(pGLState, pShaderProgram);
        pGLState.a(mThickness);
    }
}
