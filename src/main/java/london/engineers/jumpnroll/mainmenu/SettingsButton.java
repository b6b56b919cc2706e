/*
 * Menu button that logs every touch. On events where g() is true it plays the click sound and
 * opens a new SettingsScene as a layer with flags false, true, true, the same call InfoButton
 * makes with CreditsScene.
 */
package london.engineers.jumpnroll.mainmenu;

import london.engineers.jumpnroll.log.Logger;
import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.scenes2.SceneManager;
import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class SettingsButton extends h {
    final MainMenuScene scene;

    SettingsButton(MainMenuScene scene, float x, float y, b textureRegion,
                   e vertexBufferManager) {
        super(x, y, textureRegion, vertexBufferManager);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 event, float x,
                                   float y) {
        // Logged before the g() check, so it runs for every touch event, not only those that open
        // settings.
        Logger.logInfo("Settings Touched");
        if (event.g()) {
            AudioManager.playClickSound();
            SceneManager.getInstance().showLayer(new london.engineers.jumpnroll.scenes.SettingsScene(), false, true, true);
        }
        return true;
    }
}
