/*
 * Opens the settings layer from the main menu and presses each control. The sound and music
 * toggles flip their frame, the engine's j() or k() master volume between 1 and 0, and the saved
 * GamePrefs flag. Help starts HelpActivity, and the three purchase buttons each get the store's
 * error dialog and a failure log. Back at (120,120) then returns to the bare menu.
 */
package london.engineers.jumpnroll.menu;

import android.content.Intent;

import org.andengine.b.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.help.HelpActivity;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void togglesHelpPurchasesAndBack() {
        Driver game = Driver.start(false);
        game.advance(5000);
        a_2 engine = ResourceManager.getEngine();
        game.tap(120, 120);  // settings
        String s = game.screen();
        assertTrue(s, s.startsWith("scene: MainMenuScene  layer: SettingsScene"));
        // Frame 0 is on, and each tap on a toggle flips it to the other frame.
        assertTrue(s, s.contains("sound_toggle.png frame=0") && s.contains("music_toggle.png frame=0"));

        game.tap(1160, 120);  // sound off
        assertTrue(game.screen().contains("sound_toggle.png frame=1"));
        assertEquals(0f, engine.j().getMasterVolume(), 0);
        // Sound off also leaves j() paused, and sound on unpauses it.
        assertTrue(engine.j().isPaused());
        assertFalse(GamePrefs.isVolumeOn(game.activity));
        game.tap(1160, 120);  // sound on again
        assertTrue(game.screen().contains("sound_toggle.png frame=0"));
        assertEquals(1f, engine.j().getMasterVolume(), 0);
        assertFalse(engine.j().isPaused());
        assertTrue(GamePrefs.isVolumeOn(game.activity));

        game.tap(1160, 600);  // music off
        assertTrue(game.screen().contains("music_toggle.png frame=1"));
        assertEquals(0f, engine.k().getMasterVolume(), 0);
        // Music off also makes MenuMusic's k() false, and music on makes it true again.
        assertFalse(ResourceManager.musicByName.get("MenuMusic").k());
        assertFalse(GamePrefs.isMusicOn(game.activity));

        game.tap(1160, 600);  // music on again
        assertTrue(game.screen().contains("music_toggle.png frame=0"));
        assertEquals(1f, engine.k().getMasterVolume(), 0);
        assertTrue(ResourceManager.musicByName.get("MenuMusic").k());
        assertTrue(GamePrefs.isMusicOn(game.activity));

        game.tap(120, 600);  // help
        Intent help = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        // Skus in the order of their buttons, from the top down.
        String[] skus = {AdsManager.removeAdsSku, AdsManager.jumpIndicatorSku, AdsManager.levelRevealSku};
        for (int i = 0; i < 3; i++) {
            // The buttons sit at x 640 and 126 px apart from y 234: i = 0, 1, 2 gives y 234, 360
            // and 486.
            game.tap(640, 234 + 126 * i);
            assertTrue(game.screen().contains("dialog: Error purchasing"));
            String failed = "Purchase of " + skus[i] + " failed";
            // Each refusal must log a message that begins "Purchase of <sku> failed".
            assertTrue(failed, ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith(failed)));
            // A failed purchase leaves the sku not purchased in AdsManager.
            assertFalse(AdsManager.getInstance().isPurchased(skus[i]));
        }
        s = game.screen();
        // After the three failures the buttons still carry their buy labels.
        assertTrue(s, s.contains("\"Remove ads\"") && s.contains("\"Buy jump indicator\"") && s.contains("\"Buy reveal mode\""));

        game.tap(120, 120);  // back
        assertTrue(game.screen().startsWith("scene: MainMenuScene  layer: -"));
    }
}
