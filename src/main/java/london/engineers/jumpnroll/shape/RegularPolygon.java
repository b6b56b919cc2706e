/*
 * Samples vertexCount evenly spaced angles on an ellipse with radii vertexRadiusX and
 * vertexRadiusY around the local origin and passes the packed points to StrokedPolygon. The
 * shorter constructors fill in defaults in a chain: 50 vertices, thickness 1, LINE_LOOP and
 * STATIC.
 */
package london.engineers.jumpnroll.shape;

import org.andengine.opengl.d.e;

public class RegularPolygon extends StrokedPolygon {
    // ===========================================================
    // Fields
    // ===========================================================

    protected final int vertexCount;

    // ===========================================================
    // Constructors
    // ===========================================================

    public RegularPolygon(float x, float y, float vertexRadiusX, float vertexRadiusY, float thickness, int vertexCount, e pVertexBufferObjectManager) {
        this(x, y, vertexRadiusX, vertexRadiusY, thickness, vertexCount, pVertexBufferObjectManager, org.andengine.c.b.a_2.LINE_LOOP);
    }

    public RegularPolygon(float x, float y, float vertexRadiusX, float vertexRadiusY, float thickness, int vertexCount, e pVertexBufferObjectManager, org.andengine.c.b.a_2 pDrawType) {
        this(x, y, vertexRadiusX, vertexRadiusY, thickness, vertexCount, pVertexBufferObjectManager, pDrawType, org.andengine.opengl.d.a_2.STATIC);
    }

    public RegularPolygon(float x, float y, float vertexRadiusX, float vertexRadiusY, float thickness, int vertexCount, e pVertexBufferObjectManager, org.andengine.c.b.a_2 pDrawType, org.andengine.opengl.d.a_2 pDrawMode) {
        super(x, y, RegularPolygon.buildVertices(vertexRadiusX, vertexRadiusY, vertexCount), thickness, pVertexBufferObjectManager, pDrawType, pDrawMode);
        // Assigned after super returns, so it is still 0 while the superclass constructor runs.
        this.vertexCount = vertexCount;
    }

    public RegularPolygon(float x, float y, float vertexRadiusX, float vertexRadiusY, float thickness, e pVertexBufferObjectManager) {
        this(x, y, vertexRadiusX, vertexRadiusY, thickness, 50, pVertexBufferObjectManager);
    }

    public RegularPolygon(float x, float y, float vertexRadiusX, float vertexRadiusY, e pVertexBufferObjectManager) {
        this(x, y, vertexRadiusX, vertexRadiusY, 1, pVertexBufferObjectManager);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    private static float[] buildVertices(float vertexRadiusX, float vertexRadiusY, int vertexCount) {
        // Uses three floats per vertex to match StrokedPolygon's length / 3 count, and the third
        // slot stays 0. A vertexCount of 0 gives an empty array, and a negative one throws
        // NegativeArraySizeException.
        final float[] vertices = new float[vertexCount * 3];
        for (int i = 0; i < vertexCount; i++) {
            // Example: vertexCount 4 with radii 10 and 5 gives (10, 0), (0, 5), (-10, 0) and (0,
            // -5), up to float rounding; equal radii give a regular polygon.
            final double angle = 2 * Math.PI * i / vertexCount;

            float x = (float) (vertexRadiusX * Math.cos(angle));
            float y = (float) (vertexRadiusY * Math.sin(angle));

            vertices[i * 3 + 0] = x;
            vertices[i * 3 + 1] = y;
        }
        return vertices;
    }
}
