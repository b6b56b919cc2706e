/*
 * Listener for the play button's three-point path. Only the a overload that takes a waypoint index
 * does anything: at waypoints 0, 1 and 2 it passes a new t with duration 1.4f to playLabel.a,
 * alternating 0.8 to 0.9, 0.9 to 0.8, and 0.8 to 0.9. The other three callbacks are empty.
 */
package london.engineers.jumpnroll.mainmenu;

import org.andengine.c.a.o;
import org.andengine.c.a.r;
import org.andengine.c.a.t;
import org.andengine.c.c_2;

class PulseListener implements r {
    final MainMenuScene scene;

    PulseListener(MainMenuScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(o pPathModifier,
                                  c_2 pItem) {
        // Do nothing
    }

    @Override
    public void a(o pPathModifier,
                                  c_2 pItem, int pWaypointIndex) {
        // Any index outside 0 to 2 falls to default; the path in createPlayButton has three
        // points.
        switch (pWaypointIndex) {
            case 0:
                scene.playLabel.a(new t(1.4f,
                        0.8f, 0.9f));
                break;
            case 1:
                scene.playLabel.a(new t(1.4f,
                        0.9f, 0.8f));
                break;
            case 2:
                scene.playLabel.a(new t(1.4f,
                        0.8f, 0.9f));
                break;
            default:
                // Do nothing
                break;
        }
    }

    @Override
    public void b(o pPathModifier,
                                   c_2 pItem) {
        // Do nothing
    }

    @Override
    public void b(o pPathModifier,
                                   c_2 pItem, int pWaypointIndex) {
        // Do nothing
    }

}
