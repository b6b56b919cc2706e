/*
 * Checks the back key on each screen in turn. In a level it pauses; on the pause and settings
 * layers it does what their own resume and back buttons do. On the result layer it first closes
 * the purchase offer, then goes home. On the main menu it closes a layer before it finishes the
 * activity. Each step relies on the state the previous one left.
 */
package london.engineers.jumpnroll.menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenes.ResultScene;
import london.engineers.jumpnroll.scenes2.SceneManager;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    @Test
    public void backLeavesEachLayerAsItsButtonsDoPausesGamesAndLeavesTheMenu() {
        Driver game = Driver.startLevel(1);
        game.advance(3000);
        game.back();
        assertTrue(game.screen().startsWith("scene: GameScene  layer: PauseScene"));
        game.advance(500);
        game.back();  // leaves as resume does: the level runs on with its music
        game.advance(500);
        String s = game.screen();
        assertTrue(s, s.startsWith("scene: GameScene  layer: -"));
        assertTrue(ResourceManager.musicByName.get("WorldMusic").k());
        game.advance(500);
        // A description that differs half a second later shows the level is running again.
        assertNotEquals(s, game.screen());

        // Back pauses the running level again.
        game.back();
        game.advance(500);
        game.tap(1160, 120);  // the pause layer's settings
        game.advance(500);
        game.back();  // leaves as its back button does: the pause layer again
        game.advance(500);
        assertTrue(game.screen().startsWith("scene: GameScene  layer: PauseScene"));
        // Back on the pause layer resumes; the loop then waits in half-second steps, at most 60
        // (30 s), for the result layer to become current.
        game.back();
        SceneManager scenes = SceneManager.getInstance();
        for (int t = 0; t < 60 && !(scenes.currentLayer instanceof ResultScene); t++) {
            game.advance(500);
        }
        game.advance(1000);
        assertTrue(game.screen().startsWith("scene: GameScene  layer: ResultScene"));
        game.tap(1200, 80);  // the reveal eye
        game.advance(500);
        assertTrue(game.screen().contains("Text \"Purchase\""));
        // Back closes the purchase offer and leaves the result layer without the Purchase text.
        game.back();
        game.advance(500);
        s = game.screen();
        assertTrue(s, s.startsWith("scene: GameScene  layer: ResultScene"));
        assertFalse(s, s.contains("Text \"Purchase\""));
        game.back();  // leaves as the result's home button does
        // Five seconds for the change from the level to the main menu.
        game.advance(5000);
        assertTrue(game.screen().startsWith("scene: MainMenuScene  layer: -"));

        game.tap(120, 120);  // settings layer
        // Back with a menu layer open closes it without finishing the activity; a second back with
        // no layer finishes it.
        game.back();
        s = game.screen();
        assertTrue(s, s.startsWith("scene: MainMenuScene  layer: -") && !s.contains("activity: finishing"));
        game.back();
        assertTrue(game.screen().contains("activity: finishing"));
    }
}
