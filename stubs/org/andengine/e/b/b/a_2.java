// Stand-in for AndEngine: BaseDetector (a touch gesture detector).
package org.andengine.e.b.b;

public abstract class a_2 {
    /** onManagedTouchEvent. */
    public abstract boolean a(org.andengine.e.b.a_2 event);

    /** onTouchEvent. */
    public boolean b(org.andengine.e.b.a_2 event) {
        return a(event);
    }
}
