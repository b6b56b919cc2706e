// Stand-in for AndEngine: Rectangle (a coloured box of a given size).
package org.andengine.c.b;

public class c extends org.andengine.c.d.b {
    public c(float x, float y, float width, float height, org.andengine.opengl.d.e vbom) {
        // The manager is ignored here; AndEngine's Rectangle builds its vertex buffer object with
        // it.
        super(x, y, width, height);
    }

    @Override
    public String getDescription() {
        return kindAndName("Rectangle");
    }
}
