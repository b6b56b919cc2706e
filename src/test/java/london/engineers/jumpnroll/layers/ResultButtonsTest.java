/*
 * Plays level 1 until it ends, then presses each button on the result layer and checks what
 * reaches Android. Share opens a chooser around a captured PNG, the leaderboard starts for a
 * result, rate opens the store link, replay restarts the level, and home goes to the menu. Level 1
 * is then loaded again from the menu to check that objects from the first load were let go and
 * replaced.
 */
package london.engineers.jumpnroll.layers;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.palette.ResourceManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The result layer's share, leaderboard, rate, replay and home buttons after a game over on level 1. */
@RunWith(RobolectricTestRunner.class)
public class ResultButtonsTest {
    @Test
    public void resultButtonsShareRankRateReplayAndGoHome() {
        Driver game = GameSteps.level(1);
        GameSteps.untilResult(game);
        // The description is taken once before tapping, and its value is not used.
        game.screen();
        // The activity's shadow returns the intents the buttons start, one at a time, oldest
        // first.
        ShadowActivity started = shadowOf(game.activity);

        game.tap(1160, 600);
        Intent chooser = started.getNextStartedActivity();
        // The toast appears as capture starts. The chooser wraps an image/png send whose stream
        // file must already hold data when the tap returns.
        assertEquals("Capturing screen…", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

        game.tap(120, 360);
        ShadowActivity.IntentForResult board = started.getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD", board.intent.getAction());
        // Request code 3421, the same code the main menu's leaderboard button uses.
        assertEquals(3421, board.requestCode);

        game.tap(120, 600);
        assertEquals("market://details?id=london.engineers.jumpnroll", started.getNextStartedActivity().getDataString());

        // (640,600) is replay; after one second the level is running again with no layer.
        game.tap(640, 600);
        game.advance(1000);
        String s = game.screen();
        assertTrue(s, s.startsWith("scene: GameScene  layer: -"));
        // The pattern puts the teleport sprite in the 100–199 x, 300–399 y band and the player's x
        // between 100 and 299, so the level has restarted at its beginning.
        assertTrue(s, s.matches("(?s).*teleport_cycle_in.png frame=\\d @\\(1\\d\\d,3\\d\\d\\) 200x640.*player_spritesheet.png frame=\\d+ @\\([12]\\d\\d,.*"));

        GameSteps.untilResult(game);
        // A second game over shows "Attempts 2", so replay keeps the attempt count.
        assertTrue(game.screen().contains("Text \"Attempts 2\""));
        // References from the first load are kept so they can be compared once the level has been
        // loaded again.
        org.andengine.opengl.c.e teleport = ResourceManager.teleportCycleIn.a();
        org.andengine.a.c.a_2 gameOver = ResourceManager.gameOverSound;
        org.andengine.a.b.a_2 music = ResourceManager.musicByName.get("WorldMusic");
        game.tap(120, 120);
        s = game.screen();
        assertTrue(s, s.startsWith("scene: MainMenuScene  layer: -") && s.contains("PlayButton"));

        // the level's textures, sounds and music are let go when it is loaded again
        game.tap(640, 478);
        game.advance(1000);
        game.tap(210, 360);
        game.advance(3000);
        assertTrue(game.screen().startsWith("scene: GameScene  layer: -"));
        // The old texture's c() is now false and the new one's true, while the old sound and music
        // report a() true and the new sound reports false.
        assertFalse(teleport.c());
        assertTrue(gameOver.a() && music.a());
        assertTrue(ResourceManager.teleportCycleIn.a().c() && !ResourceManager.gameOverSound.a());
    }
}
