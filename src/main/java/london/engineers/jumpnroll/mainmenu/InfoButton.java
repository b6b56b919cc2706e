/*
 * Menu button that, on a touch event whose g() is true, plays the click sound and opens a new
 * CreditsScene as a layer through SceneManager with flags false, true, true.
 */
package london.engineers.jumpnroll.mainmenu;

import london.engineers.jumpnroll.scenes.CreditsScene;
import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.scenes2.SceneManager;
import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class InfoButton extends h {
    final MainMenuScene scene;

    InfoButton(MainMenuScene scene, float x, float y, b textureRegion, e vertexBufferManager) {
        super(x, y, textureRegion, vertexBufferManager);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 event, float x,
                                   float y) {
        if (event.g()) {
            AudioManager.playClickSound();
            SceneManager
                    .getInstance()
                    .showLayer(new CreditsScene(), false, true, true);
        }
        // Returns true for every event, including those where g() is false and nothing else
        // happens.
        return true;
    }
}
