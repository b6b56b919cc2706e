/*
 * Saves sound and music as off before the game starts. It then checks that the engine's j() and
 * k() master volumes are both 0 and that the settings layer shows both toggles on frame 1.
 */
package london.engineers.jumpnroll.menu;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SavedSettingsTest {
    @Test
    public void savedSoundAndMusicOffApplyAtStart() {
        Context app = RuntimeEnvironment.getApplication();
        GamePrefs.setVolumeOn(app, false);
        // Both values are written before Driver.start, so they are read from saved preferences at
        // startup.
        GamePrefs.setMusicOn(app, false);
        Driver game = Driver.start(false);
        game.advance(5000);
        assertEquals(0f, ResourceManager.getEngine().j().getMasterVolume(), 0);
        assertEquals(0f, ResourceManager.getEngine().k().getMasterVolume(), 0);
        game.tap(120, 120);
        String s = game.screen();
        // Frame 1 is each toggle's off frame, the one SettingsTest sees after switching it off.
        assertTrue(s, s.contains("sound_toggle.png frame=1") && s.contains("music_toggle.png frame=1"));
    }
}
