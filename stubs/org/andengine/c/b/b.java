// Stand-in for AndEngine: Mesh (a shape from a vertex buffer of 3 floats a vertex: x, y, packed colour).
package org.andengine.c.b;

public class b extends org.andengine.c.d.b {
    private final float[] bufferData;
    private final int vertexCount;
    private final a_2 drawMode;

    public b(float x, float y, float[] bufferData, int vertexCount, a_2 drawMode, org.andengine.opengl.d.e vbom,
            org.andengine.opengl.d.a_2 drawType) {
        // The manager and draw type are ignored and no buffer object is made; AndEngine's Mesh
        // builds a vertex buffer object from them.
        super(x, y, 0, 0);
        this.bufferData = bufferData;
        this.vertexCount = vertexCount;
        this.drawMode = drawMode;
    }

    /** getBufferData: the live vertex buffer; call c() after changing it. */
    public float[] a() {
        return bufferData;
    }

    @Override
    public String getDescription() {
        return kindAndName("Mesh") + " " + drawMode + " " + vertexCount + " vertices";
    }
}
