// Stand-in for AndEngine: PathModifier.IPathModifierListener (path started/finished, each leg started/finished).
package org.andengine.c.a;

import org.andengine.c.c_2;

public interface r {
    /** onPathStarted. */
    void a(o modifier, c_2 item);

    /** onPathWaypointStarted (index of the leg). */
    void a(o modifier, c_2 item, int waypointIndex);

    /** onPathWaypointFinished. */
    void b(o modifier, c_2 item, int waypointIndex);

    /** onPathFinished. */
    void b(o modifier, c_2 item);
}
