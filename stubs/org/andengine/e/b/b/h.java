// Stand-in for AndEngine: SurfaceScrollDetector (a ScrollDetector measuring on the surface: pixels, y down).
package org.andengine.e.b.b;

public class h extends f {
    public h(float triggerDistance, g listener) {
        super(triggerDistance, listener);
    }

    @Override
    protected float getX(org.andengine.e.b.a_2 event) {
        return event.j() != null ? event.j().getX() : event.getX();
    }

    @Override
    protected float getY(org.andengine.e.b.a_2 event) {
        return event.j() != null ? event.j().getY() : -event.getY();
    }
}
