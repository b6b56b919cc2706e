/*
 * Loads the player shape and the world-one obstacle bodies into one BodyFactory, builds three
 * bodies in one world and checks the filter data of the player's fixtures and the spinner's
 * fixture count. It then steps the world for three seconds and checks where each body ends up. The
 * player falls onto the static block, which does not move, and the spinner moves freely.
 */
package london.engineers.jumpnroll.game;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import london.engineers.jumpnroll.physics.levels.BodyFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The body files as BodyFactory reads them (BodyDefinitionHandler) and the bodies it builds from them. */
@RunWith(RobolectricTestRunner.class)
public class BodyDefinitionHandlerTest {
    static Body make(BodyFactory factory, String name, float x, float y, org.andengine.d.a.a.d world) {
        return factory.createBody(name, new org.andengine.c.b.c(x, y, 10, 10, null), world);
    }

    @Test
    public void buildsTheBodiesTypedInMetresWithAFixturePerPolygon() {
        Context app = RuntimeEnvironment.getApplication();
        BodyFactory factory = new BodyFactory();
        factory.loadDefinitions(app, "player_body_shape.xml");
        factory.loadDefinitions(app, "missing.xml"); // printed; what was read stays
        factory.loadDefinitions(app, "gfx/normal/worldone/obstacle_bodies.xml");
        org.andengine.d.a.a.d world = new org.andengine.d.a.a.d(new Vector2(0, -10), false);
        Body player = make(factory, "body_template_image", 0, 320, world); // dynamic
        Body block = make(factory, "1", 0, 0, world); // dynamic="false": static
        Body spinner = make(factory, "82", 320, 0, world); // kinematic

        assertEquals(7, player.i().get(0).c().c);
        assertEquals(6, player.i().get(1).c().c);
        assertEquals(-1, player.i().get(1).c().b); // mask 65535
        assertFalse(player.i().get(1).b());
        assertEquals(2, spinner.i().size());
        block.a(1, 0);
        spinner.a(1, 0);
        // 180 steps of 1/60 s are 3 s of simulated time; the expected player height is (64 + 84) /
        // 32 = 4.625 m.
        for (int i = 0; i < 180; i++) {
            world.c(1 / 60f);
        }
        // the player's legs (64 px below its centre) rest on the block's top, 84 px above its centre
        assertEquals((64 + 84) / 32f, player.getPosition().y, 0.05);
        assertEquals(0, block.getPosition().x, 0);
        // 13 m is the spinner's start, 320 / 32 = 10 m, plus 3 m covered over the 3 s of stepping.
        assertEquals(13, spinner.getPosition().x, 0.01);
        assertEquals(0, spinner.getPosition().y, 0);
    }
}
