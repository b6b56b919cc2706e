/*
 * Steps a TutorialGameScene frame by frame and checks its rules. These cover which hold times pass
 * each jump step and which hint a miss gives, that a step ignores actions made during another,
 * that hitting an obstacle respawns it with a retry hint, and that 23 idle seconds open the pause
 * layer. Tests skip ahead with scene methods such as showTwoSmallJumpHint and setStep, and read
 * hintText after hint() has let the text finish.
 */
package london.engineers.jumpnroll.tutorial;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.graphics.components.camera.GameCamera;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenes.PauseScene;
import london.engineers.jumpnroll.scenes2.SceneManager;

import static org.junit.Assert.*;

/** TutorialGameScene's rules: step order, hold-time checks, obstacle contact, the idle timer. */
@RunWith(RobolectricTestRunner.class)
public class TutorialRulesTest {
    static org.andengine.b.a_2 engine;
    TutorialGameScene t;

    @Before
    public void setUp() {
        // The engine and ResourceManager are built once on a 1280 by 720 surface and shared; each
        // test shows a fresh scene.
        if (engine == null) {
            Activity a = Robolectric.buildActivity(Activity.class).setup().get();
            ResourceManager.setSurfaceSize(1280, 720);
            engine = new org.andengine.b.a_2(new GameCamera(0, 0, ResourceManager.gameHeight, ResourceManager.gameWidth));
            ResourceManager.getInstance().init(engine, a, a.getApplicationContext());
        }
        t = new TutorialGameScene();
        SceneManager.getInstance().showScene(t);
        while (t.hintText == null) {
            engine.step(); // loading, then the welcome
        }
    }

    /** Runs on to the roll step, the first one asking for input. */
    void toRollStep() {
        // The roll step is known by its hint starting with 'H'; the loop has no limit if that hint
        // never comes.
        while (t.hintText.getText().charAt(0) != 'H') {
            engine.step();
        }
    }

    void run(double seconds) {
        // 60 steps make a second here, so run(0.3) is 18 steps and run(2.5) is 150.
        for (int i = 0; i < seconds * 60; i++) {
            engine.step();
        }
    }

    /** The hint once its text has been told out. */
    String hint() {
        run(2.5);
        return t.hintText.getText().toString();
    }

    void jump(long holdMs) {
        t.jump(holdMs);
        run(0.3);
    }

    @Test
    public void holdTimeChecksGiveRetryHints() {
        toRollStep();
        hint();
        t.showTwoSmallJumpHint();
        hint();
        // Small jumps pass up to 280 ms, medium needs 200 to 490 ms and high at least 500. Too
        // short gives "one more try" and too long gives "holding shorter".
        jump(281);
        assertEquals("Try holding shorter.", hint());
        jump(280);
        assertEquals("Great!", t.hintText.getText().toString());
        assertEquals("Hold a little longer for a medium jump.", hint());
        jump(199);
        assertEquals("Give it one more try.", hint());
        jump(491);
        assertEquals("Try holding shorter.", hint());
        jump(200);
        assertEquals("Nice!", t.hintText.getText().toString());
        assertEquals("Hold even longer for a high jump.", hint());
        jump(499);
        assertEquals("Give it one more try.", hint());
        jump(500);
        assertEquals("Awesome!", t.hintText.getText().toString());
        assertEquals("Jump, then hold again in the air to roll.", hint());
    }

    @Test
    public void stepsCountOnlyTheirOwnActions() {
        assertEquals("Welcome to Jump n Roll! Let's learn the moves.", t.hintText.getText().toString());
        // resetPlayer acts as the roll; one made during the welcome must not finish the roll step.
        t.resetPlayer(); // a roll during the welcome
        toRollStep();
        assertEquals("Hold your finger on the screen to roll.", hint());
        t.resetPlayer();
        run(0.5);
        assertEquals("Well done!", t.hintText.getText().toString());
        assertEquals("Tap and release quickly for a small jump.", hint());

        t.showFiveJumpAndRollHint();
        hint();
        // Here a roll on the ground is ignored; only one made in the air after a jump counts.
        t.resetPlayer(); // on the ground
        run(1.5);
        assertEquals("Jump, then hold again in the air to roll.", hint());
        jump(550);
        t.resetPlayer(); // in the air
        run(0.5);
        assertEquals("Great job!", t.hintText.getText().toString());
        assertEquals("Now roll once more, then get ready for obstacles.", hint());
        assertEquals("Make a small jump over the block.", hint());
    }

    /** Runs until the obstacle last spawned is dx ahead of the player. */
    org.andengine.c.d.b comeTo(float dx) {
        // Watches only the newest entity in sceneEntities, comparing its F() minus the player's x.
        // A negative dx waits until it is behind the player.
        org.andengine.c.d.b o = t.sceneEntities.get(t.sceneEntities.size() - 1);
        while (o.F() - t.player.getX() > dx) {
            engine.step();
        }
        return o;
    }

    @Test
    public void obstacleContactRespawnsWithRetryHint() {
        toRollStep();
        hint();
        t.showSevenSmallJumpHint();
        hint();
        org.andengine.c.d.b first = comeTo(0);
        // With no jump the block is hit, giving the retry hint and a new obstacle for the same
        // step.
        comeTo(-t.portalInset - 5);
        assertEquals("Try again.", hint());
        assertNotSame(first, comeTo(130)); // respawned for the same step
        t.jump(250);
        comeTo(-t.portalInset - 5);
        assertEquals("Awesome!", t.hintText.getText().toString());
        assertEquals("Make a medium jump over the block.", hint());

        // resetStepFlags and setStep skip straight to StepTenJumpAndRoll, which is passed by a
        // jump over the block and a roll near the wall.
        t.resetStepFlags();
        t.setStep(TutorialStep.StepTenJumpAndRoll);
        hint();
        comeTo(567);
        t.jump(350);
        comeTo(100);
        t.resetPlayer(); // rolls through the wall
        comeTo(-t.portalInset - 5);
        assertEquals("Awesome!", t.hintText.getText().toString());
        assertEquals("Run into the teleport to finish.", hint());
    }

    @Test
    public void idleFor23SecondsShowsThePauseLayer() {
        SceneManager scenes = SceneManager.getInstance();
        // Input restarts the idle count: a jump after 22 seconds keeps the layer hidden, and 23
        // more idle seconds open it.
        run(22);
        jump(250);
        run(1);
        assertFalse(scenes.layerVisible); // the jump counted for this round
        run(23);
        assertTrue(scenes.layerVisible);
        assertTrue(scenes.currentLayer instanceof PauseScene);
    }
}
