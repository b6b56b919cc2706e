/*
 * Checks the camera and parallax pieces without a running game. It covers GameCamera chasing an
 * entity at an offset and reporting each scroll to a listener, a fling that slows down and can be
 * stopped, SequenceStep drawing the copies of a layer from a scroll distance, and
 * ParallaxBackground handing scroll totals to its steps. The camera tests call onUpdate by hand
 * with fixed time steps, so the results are exact.
 */
package london.engineers.jumpnroll.game;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.util.GLState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.graphics.components.background.SequenceStep;
import london.engineers.jumpnroll.graphics.components.camera.GameCamera;
import london.engineers.jumpnroll.modifiers.sequence.ParallaxBackground;

import static org.junit.Assert.assertEquals;

/** GameCamera (chase, scroll reports, fling) and SequenceStep (a parallax layer drawn from the scroll). */
@RunWith(RobolectricTestRunner.class)
public class ScrollingTest {
    @Test
    public void theCameraKeepsTheChasedEntityAtItsOffsetAndReportsEachScroll() {
        GameCamera camera = new GameCamera(0, 0, 1280, 720);
        List<String> scrolls = new ArrayList<>();
        camera.a((diff, min) -> scrolls.add(diff + " to " + min));
        camera.a(426f);
        org.andengine.c.c_2 player = new org.andengine.c.c_2(1000, 192);
        camera.a(player);
        camera.onUpdate(1 / 60f);
        // 1426 is the entity's x of 1000 plus the 426 passed in before it.
        assertEquals(1426, camera.n(), 0);
        player.d(1100);
        camera.onUpdate(1 / 60f);
        camera.onUpdate(1 / 60f);
        // The first report is 1426 - 640 = 786, from 0; moving the entity by 100 reports 100, up
        // to 886; the last update has no movement and reports nothing.
        assertEquals(List.of("786.0 to 786.0", "100.0 to 886.0"), scrolls);
    }

    @Test
    public void aFlingSlowsDownUntilStopped() {
        GameCamera camera = new GameCamera(0, 0, 1280, 720);
        camera.applyFling(1000, 0);
        camera.onUpdate(0.1f);
        float first = 640 - camera.n();
        // 1000 px/s for 0.1 s moves the camera 100 px.
        assertEquals(100, first, 0.01);
        camera.onUpdate(0.1f);
        float second = 640 - first - camera.n();
        // The next 0.1 s moves 100 × 0.05^0.1 ≈ 74.1 px, so the speed falls to 5% for each second
        // of time.
        assertEquals(100 * (float) Math.pow(0.05, 0.1), second, 0.01);
        // After this call, a further update leaves the camera where it was.
        camera.d();
        float at = camera.n();
        camera.onUpdate(0.1f);
        assertEquals(at, camera.n(), 0);
    }

    /** X of each copy of a layer width px wide drawn for a camera scrolled by distance. */
    static List<Float> draws(float factor, float width, float distance) {
        // The sprite records its x each time it would be drawn, so no GL drawing is needed; the
        // scroll is handed to the step negated.
        List<Float> xs = new ArrayList<>();
        org.andengine.c.e.h sprite = new org.andengine.c.e.h(0, 0, new org.andengine.opengl.c.c.d(null, "layer", width, 100), null) {
            @Override
            public void onDraw(GLState gl, org.andengine.b.a.b camera) {
                xs.add(F());
            }
        };
        sprite.d(0, 0);
        // the sequence's elapsed value runs against the camera's scroll
        new SequenceStep(factor, sprite).apply(null, new org.andengine.b.a.b(0, 0, 1280, 720), 0, -distance);
        return xs;
    }

    @Test
    public void aLayerShiftsByItsFactorWrappedAndRepeatsAcrossTheWidth() {
        // Distance 1000 at factor -0.5 shifts the layer by -500, with a second copy at -500 + 1280
        // = 780; 3000 gives -1500, wrapped to -220 and 1060; a 640 px layer needs three copies to
        // fill 1280 px; -600 shifts by +300, giving -980 and 300.
        assertEquals(List.of(-500f, 780f), draws(-0.5f, 1280, 1000));
        assertEquals(List.of(-220f, 1060f), draws(-0.5f, 1280, 3000));
        assertEquals(List.of(-500f, 140f, 780f), draws(-0.5f, 640, 1000));
        assertEquals(List.of(-980f, 300f), draws(-0.5f, 1280, -600));
    }

    @Test
    public void theParallaxCatchesUpWithScrollsOfDifferentLengthsAndStopsThere() {
        List<Float> elapsed = new ArrayList<>();
        ParallaxBackground sequence = new ParallaxBackground(0, 0, 0);
        // The step records the elapsed value it is given on each update.
        sequence.addStep((gl, camera, speed, time) -> elapsed.add(time));
        sequence.advance(-10);
        sequence.advance(-30);
        for (int i = 0; i < 3; i++) sequence.a(null, null);
        sequence.advance(20);
        sequence.a(null, null);
        // The advances total -40: the first update gives -30, the second -40 and the third stays
        // at -40; after +20, one update lands on -20.
        assertEquals(List.of(-30f, -40f, -40f, -20f), elapsed);
    }
}
