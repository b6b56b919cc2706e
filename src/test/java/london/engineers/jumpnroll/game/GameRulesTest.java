/*
 * Tests GameScene's collision rules and hold handling on a real physics world, without the rest of
 * the game. The nested Scene builds a world with no gravity, registers the scene's contact
 * listener, adds a ground body and the player built from player_body_shape.xml, and replaces
 * gameOver and finishLevel with counters. Each test puts a static box of some filter group where
 * the player's legs or body overlap it, steps the world and checks the counters, how far the
 * player was pushed and its state. setUp must run first, because Scene and the hold calls use the
 * ResourceManager singleton, the player textures and the sounds.
 */
package london.engineers.jumpnroll.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import london.engineers.jumpnroll.graphics.components.camera.GameCamera;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.physics.levels.BodyFactory;
import london.engineers.jumpnroll.player.Player;
import london.engineers.jumpnroll.player.JumpMeter;
import london.engineers.jumpnroll.tutorial.GameScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** GameScene's contact groups (with GameContactListener's preSolve) and hold times, on real contacts. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    /** A level with no gravity, the player of player_body_shape.xml at (100, 192): legs 128-160 px, body 160-252 px. */
    static class Scene extends GameScene {
        /**
         * Incremented by the overridden gameOver and finishLevel, so a test sees how many times
         * each fired.
         */
        int overs, finishes;

        Scene() {
            // With zero gravity the player stays where it was built, so any movement in step comes
            // from a contact or a velocity the test set.
            physicsWorld = new org.andengine.d.a.a.d(new Vector2(0, 0), false);
            // Registered before any step, so the contacts of the very first step already go
            // through the scene's rules.
            registerContactListener();
            // The ground sits far below the player, so it touches nothing;
            // aGroundSwitchTakesTheGroundAway still needs it to inspect its fixture.
            groundBody = box(-1000, 0, 0, false);
            BodyFactory factory = new BodyFactory();
            factory.loadDefinitions(RuntimeEnvironment.getApplication(), "player_body_shape.xml");
            org.andengine.c.b.c rect = new org.andengine.c.b.c(100, 192, 64, 128, null);
            player = new Player(rect, factory.createBody("body_template_image", rect, physicsWorld), physicsWorld, this, jumpImpulse, moveSpeed, runSpeed);
            jumpMeter = new JumpMeter(600, 0, 0, new org.andengine.opengl.c.c.f(null, "meter", 352, 96, 11, 1), null);
        }

        /** A static 20x10 px box in filter group at (100, y). */
        Body box(float y, int group, boolean sensor) {
            // Every box shares the player's x of 100, so y alone picks what it meets: 140 is
            // within the legs' 128 to 160 px and 200 within the body's 160 to 252 px.
            return box(100, y, group, sensor);
        }

        Body box(float x, float y, int group, boolean sensor) {
            FixtureDef def = org.andengine.d.a.a.c.a(1, 0, 0);
            def.f.c = (short) group;
            def.e = sensor;
            return org.andengine.d.a.a.c.a(physicsWorld, new org.andengine.c.b.c(x, y, 20, 10, null), BodyType.StaticBody, def);
        }

        /** Steps 1/60 s n times; returns how far the player was pushed, in px. */
        float step(int n) {
            Vector2 p = player.getBody().getPosition();
            for (int i = 0; i < n; i++) physicsWorld.c(1 / 60f);
            Vector2 q = player.getBody().getPosition();
            // Multiplying by 32 converts metres to pixels; the straight-line distance counts a
            // push in any direction.
            return (float) Math.hypot(q.x - p.x, q.y - p.y) * 32;
        }

        /** Comes down on ground under the legs, as from the portal. */
        void land() {
            player.release();
            box(125, 0, false);
            step(1);
            player.getBody().a(0, 0);
        }

        void jumping(boolean jumping) { isJumping = jumping; }
        boolean jumping() { return isJumping; }
        Body ground() { return groundBody; }
        Player player() { return player; }
        float runSpeed() { return runSpeed; }
        void remove(Body body) { physicsWorld.a(body); }
        /**
         * This mirrors the release formula; for example, 300 ms gives about 30.13 m/s with this
         * scene's constants.
         */
        float jumpSpeed(long ms) { return ms / jumpImpulse + moveSpeed; }
        /**
         * Sets the gameOver flag as well as counting, so the scene's later logic sees the game as
         * over.
         */
        @Override protected void gameOver() { overs++; gameOver = true; }
        @Override protected void finishLevel() { finishes++; }
    }

    @Before
    public void setUp() {
        ResourceManager.setSurfaceSize(1280, 720);
        // The engine gets a camera of the same 1280x720 size as the surface set on the line above.
        ResourceManager.getInstance().init(new org.andengine.b.a_2(new GameCamera(0, 0, 1280, 720)), null, RuntimeEnvironment.getApplication());
        ResourceManager.playerTextures = new org.andengine.opengl.c.c.f(null, "player", 1408, 512, 22, 4);
        // All three jump sounds are one object, so no audio has to be loaded.
        ResourceManager.fastAirRollSound = ResourceManager.lowJumpSound = ResourceManager.highJumpSound = new org.andengine.a.c.a_2();
    }

    @Test
    public void aDeadlyWallEndsTheGame() {
        Scene s = new Scene();
        // A group 1 box at the body's height ends the game within one step.
        s.box(200, 1, false);
        s.step(1);
        assertEquals(1, s.overs);
    }

    @Test
    public void legsPassThroughADeadlyWallOnlyInAJump() {
        Scene s = new Scene();
        s.jumping(true);
        s.box(140, 1, false);
        // While jumping, the legs pass a group 1 box with no push and no game over; the same box
        // ends the game when the player is not jumping.
        assertEquals(0, s.step(10), 0.01);
        assertEquals(0, s.overs);
        s = new Scene();
        s.box(140, 1, false);
        s.step(1);
        assertEquals(1, s.overs);
    }

    @Test
    public void onlyARollingPlayerPassesUnderGroup3() {
        Scene s = new Scene();
        s.player().startRolling();
        s.box(200, 3, false);
        // Rolling lets the player pass a group 3 box at body height untouched; the unrolled player
        // in the second scene is killed by it.
        assertEquals(0, s.step(10), 0.01);
        assertEquals(0, s.overs);
        s = new Scene();
        s.box(200, 3, false);
        s.step(1);
        assertEquals(1, s.overs);
    }

    @Test
    public void theExitSensorFinishesTheLevel() {
        Scene s = new Scene();
        // A sensor in group 8 finishes the level and is never counted as a game over.
        s.box(200, 8, true);
        s.step(1);
        assertEquals(1, s.finishes);
        assertEquals(0, s.overs);
    }

    @Test
    public void legsLandOnGroundAndRunAndFallWhenItEnds() {
        Scene s = new Scene();
        s.jumping(true);
        Body ground = s.box(125, 0, false);
        s.step(1);
        assertFalse(s.jumping());
        // Landing clears the jump flag, sets the horizontal speed to runSpeed, and leaves the
        // player not prepared while it stands on ground.
        assertEquals(s.runSpeed(), s.player().getBody().d().x, 0.01);
        assertFalse(s.player().isPrepared());
        s.remove(ground);
        // Once the ground is gone, the very next step makes the player prepared again.
        s.step(1);
        assertTrue(s.player().isPrepared());
    }

    @Test
    public void aGroundSwitchTakesTheGroundAway() {
        Scene s = new Scene();
        s.player().getBody().a(3, 4);
        s.box(140, 2, false);
        // 3 m/s for 1/60 s is 0.05 m, or 1.6 px: only the x part of the velocity, since the y
        // speed reads 0 after the step.
        assertEquals(3 / 60f * 32, s.step(1), 0.01);
        assertTrue(s.ground().i().get(0).b());
        assertEquals(0, s.player().getBody().d().y, 0);
        assertTrue(s.player().isPrepared());
    }

    @Test
    public void aHoldRollsAt600Ms() {
        Scene s = new Scene();
        s.land();
        s.onHoldStarted(null, 0, 0, 0);
        s.onHold(null, 599, 0, 0, 0);
        assertFalse(s.player().isRolling());
        // The roll threshold includes 600: at 599 ms the player is not rolling, at 600 ms it is.
        s.onHold(null, 600, 0, 0, 0);
        assertTrue(s.player().isRolling());
    }

    @Test
    public void aReleaseJumpsByTheHoldsLength() {
        Scene s = new Scene();
        s.land();
        s.onHoldStarted(null, 0, 0, 0);
        s.onHold(null, 300, 0, 0, 0);
        // The release comes at 316 ms, but the jump uses the 300 ms of the last onHold, as the
        // jumpSpeed(300) check shows.
        s.onHoldFinished(null, 316, 0, 0, 0);
        // The velocity is read only after one engine step.
        ResourceManager.getEngine().step();
        // 300 ms / (19 / (2/3 * 2.2)) + 23 * 2/3 / 2.2 m/s
        assertEquals(30.13f, s.player().getBody().d().y, 0.01);
        assertEquals(s.jumpSpeed(300), s.player().getBody().d().y, 0.001);
        assertTrue(s.jumping());
    }
}
