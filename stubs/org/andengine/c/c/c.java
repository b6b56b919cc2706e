// Stand-in for AndEngine: IOnSceneTouchListener (gets a scene's touches that no touch area took).
package org.andengine.c.c;

public interface c {
    /** onSceneTouchEvent. */
    boolean a(e scene, org.andengine.e.b.a_2 event);
}
