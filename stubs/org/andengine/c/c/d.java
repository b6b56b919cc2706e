// Stand-in for AndEngine: ITouchArea (something a scene hit-tests and hands touches to).
package org.andengine.c.c;

public interface d {
    /** onAreaTouched: local coordinates (origin bottom-left of the area); true consumes the touch. */
    boolean a(org.andengine.e.b.a_2 event, float localX, float localY);
}
