/*
 * Opens the credits layer from the main menu and taps its link button, which must start a VIEW
 * intent carrying the engineers_url string resource. Back at (120,120) then returns to the bare
 * menu.
 */
package london.engineers.jumpnroll.menu;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditsTest {
    @Test
    public void linkOpensTheEngineersPageAndBackClears() {
        // Driver.start(false) followed by five seconds reaches the main menu, the same start the
        // other menu tests use.
        Driver game = Driver.start(false);
        game.advance(5000);
        game.tap(1160, 600);  // credits
        String s = game.screen();
        assertTrue(s, s.startsWith("scene: MainMenuScene  layer: CreditsScene"));
        assertTrue(s, s.contains("EngineersLinkButton gfx/normal/splash_screen2.png @(640,450)"));

        game.tap(640, 450);
        Intent link = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(game.activity.getString(R.string.engineers_url), link.getDataString());

        game.tap(120, 120);  // back
        s = game.screen();
        assertTrue(s, s.startsWith("scene: MainMenuScene  layer: -"));
        // The credits HUD no longer appears anywhere in the description.
        assertFalse(s, s.contains("HUD CreditsScene"));
    }
}
