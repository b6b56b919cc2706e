/*
 * Flips the music setting when its menu item is clicked. It passes 0 to the item's d and resumes
 * MenuMusic when music ends up on, or passes 1 when it ends up off, then saves the state with
 * GamePrefs and plays the click sound.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

import org.andengine.c.e.d;
import org.andengine.c.e.e;

class MusicToggleHandler implements e {
    final SettingsScene menu;

    MusicToggleHandler(SettingsScene menu) {
        this.menu = menu;
    }

    @Override
    public void a(d pMenuItem, float pMenuItemLocalX,
                  float pMenuItemLocalY) {

        if (AudioManager.getInstance().toggleMusicEnabled()) {
            pMenuItem.d(0);
            AudioManager.getInstance().resumeMusic("MenuMusic");
        } else {
            pMenuItem.d(1);
        }

        // Stores isMusicEnabled() as read after the flip, not the toggle's return value.
        GamePrefs.setMusicOn(ResourceManager.getContext(), AudioManager.getInstance().isMusicEnabled());
        AudioManager.playClickSound();
    }

}
