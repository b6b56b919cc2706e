/*
 * Builds the game on the normal screen and checks that the splash image shows after 100 ms. After
 * 5 more seconds it checks for the main menu with no layer, each of its images and buttons, the
 * menu music flag and the normal asset folder.
 */
package london.engineers.jumpnroll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.palette.ResourceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashThenMainMenuWithMusic() {
        Driver game = Driver.start(false);
        game.advance(100);
        assertTrue(game.screen(), game.screen().contains("splash_screen2.png"));
        game.advance(5000);
        String screen = game.screen();
        assertTrue(screen, screen.startsWith("scene: MainMenuScene  layer: -"));
        // Each part is asserted on its own, with the whole screen in the message, so a failure
        // names exactly what is missing.
        for (String part : new String[]{"menu_background2.png", "cloud1.png", "eyejumplogo.png", "PlayButton", "playshadow.png",
                "SettingsButton", "LeaderboardButton", "RateButton", "ShareButton", "InfoButton", "TutorialButton"}) {
            assertTrue(part + "\n" + screen, screen.contains(part));
        }
        assertTrue(ResourceManager.musicByName.get("MenuMusic").k());
        assertEquals("gfx/normal", ResourceManager.assetPath);
    }
}
