/*
 * Starts the game on the small-screen configuration and, once the 5 s splash has passed, checks
 * that the low asset folder was chosen and that the menu's play button is drawn from it.
 */
package london.engineers.jumpnroll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.palette.ResourceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LowScreenTest {
    @Test
    public void smallScreenLoadsLowTextures() {
        Driver game = Driver.start(true);
        game.advance(5000);
        assertEquals("gfx/low", ResourceManager.assetPath);
        assertTrue(game.screen().contains("gfx/low/menu/playbutton.png"));
    }
}
