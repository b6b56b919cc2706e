package london.engineers.jumpnroll.menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.scenes.ResultScene;
import london.engineers.jumpnroll.scenes2.SceneManager;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    @Test
    public void backRestoresRevealHidesLayersPausesGamesAndLeavesTheMenu() {
        Driver game = Driver.start(false);
        game.advance(5000);
        game.tap(120, 120);  // settings layer
        game.back();
        assertTrue(game.screen().startsWith("scene: MainMenuScene  layer: -"));

        game.tap(640, 478);
        game.tap(520, 600);
        game.advance(1000);
        game.tap(210, 360);  // level 1
        game.advance(3000);
        game.back();
        assertTrue(game.screen().startsWith("scene: GameScene  layer: WorldMenuScene"));
        game.advance(500);
        game.tap(640, 560);  // resume
        SceneManager scenes = SceneManager.getInstance();
        for (int t = 0; t < 60 && !(scenes.currentLayer instanceof ResultScene); t++) {
            game.advance(500);
        }
        game.advance(1000);
        assertTrue(game.screen().startsWith("scene: GameScene  layer: ResultScene"));
        game.tap(1200, 80);  // the reveal eye
        game.advance(500);
        assertTrue(game.screen().contains("Text \"Purchase\""));
        game.back();
        game.advance(500);
        String s = game.screen();
        assertTrue(s, s.startsWith("scene: GameScene  layer: ResultScene"));
        assertFalse(s, s.contains("Text \"Purchase\""));
        game.back();
        assertTrue(game.screen().startsWith("scene: GameScene  layer: -"));

        game.back();
        game.advance(500);
        game.tap(120, 120);  // pause layer's back: main menu
        game.advance(5000);
        assertTrue(game.screen().startsWith("scene: MainMenuScene  layer: -"));
        assertFalse(game.activity.isFinishing());
        game.back();
        assertTrue(game.activity.isFinishing());
    }
}
