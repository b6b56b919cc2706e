/*
 * Drives level 1 through the pause layer using the described screen and the world music flag. The
 * HUD button at (120,120) pauses, and that same spot later acts as the settings layer's back and
 * the pause layer's home button.
 */
package london.engineers.jumpnroll.layers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.Driver;

import static org.junit.Assert.*;

/** The HUD's pause button, then the pause layer's resume, settings (and its back) and home buttons. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    @Test
    public void pauseThenResumeSettingsAndHome() {
        Driver game = GameSteps.level(1);
        assertTrue(GameSteps.worldMusic());
        game.tap(120, 120);
        game.advance(500);
        String paused = game.screen();
        assertTrue(paused, paused.startsWith("scene: GameScene  layer: PauseScene") && paused.contains("paused_text.png"));
        game.advance(1000);
        // An unchanged description a second later shows the game is frozen under the pause layer.
        assertEquals(paused, game.screen());
        assertFalse(GameSteps.worldMusic());

        // (640,560) is resume: the layer closes and the music flag returns to true.
        game.tap(640, 560);
        game.advance(500);
        assertTrue(game.screen().startsWith("scene: GameScene  layer: -"));
        assertTrue(GameSteps.worldMusic());

        game.tap(120, 120);
        game.advance(500);
        // On the pause layer, (1160,120) opens settings.
        game.tap(1160, 120);
        game.advance(500);
        String settings = game.screen();
        assertTrue(settings, settings.contains("layer: SettingsScene") && settings.contains("options_background.png"));

        // Settings' back returns to the pause layer, not to the game.
        game.tap(120, 120);
        game.advance(500);
        assertTrue(game.screen().contains("layer: PauseScene"));
        // Here (120,120) is the pause layer's home button; the menu check runs with no advance
        // after the tap.
        game.tap(120, 120);
        assertTrue(game.screen().startsWith("scene: MainMenuScene  layer: -"));
    }
}
