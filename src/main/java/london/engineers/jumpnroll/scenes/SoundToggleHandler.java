/*
 * Flips the sound setting when its menu item is clicked, passing 0 to the item's d when sound ends
 * up on and 1 when off. It then plays the click sound and stores isSoundEnabled() through
 * GamePrefs.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

import org.andengine.c.e.d;
import org.andengine.c.e.e;

class SoundToggleHandler implements e {
    final SettingsScene menu;

    SoundToggleHandler(SettingsScene menu) {
        this.menu = menu;
    }

    @Override
    public void a(d pMenuItem, float pMenuItemLocalX,
                  float pMenuItemLocalY) {

        if (AudioManager.getInstance().toggleSoundEnabled()) {
            pMenuItem.d(0);
        } else {
            pMenuItem.d(1);
        }

        AudioManager.playClickSound();
        GamePrefs.setVolumeOn(ResourceManager.getContext(), AudioManager.getInstance().isSoundEnabled());
    }

}
