/*
 * Main-menu sprite button that starts the tutorial: a touch passing g() plays the click, pauses
 * MenuMusic, sets level 1 on GameProgress and shows a new TutorialGameScene.
 */
package london.engineers.jumpnroll.mainmenu;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.scenes2.SceneManager;
import london.engineers.jumpnroll.tutorial.TutorialGameScene;
import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class TutorialButton extends h {
    final MainMenuScene scene;

    TutorialButton(MainMenuScene scene, float x, float y, b textureRegion,
                  e vertexBufferManager) {
        super(x, y, textureRegion, vertexBufferManager);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 event, float x,
                                   float y) {
        // Same steps as PlayGameListener, with no tutorial offer first. Menu music is paused, not
        // stopped, and world 1 is set before the scene opens.
        if (event.g()) {
            AudioManager.playClickSound();
            AudioManager.getInstance().pauseMusic("MenuMusic");
            GameProgress.getInstance().setLevel(1);
            // A fresh TutorialGameScene is built on every accepted touch; none is reused.
            SceneManager.getInstance().showScene(
                    new TutorialGameScene());
        }
        // True is returned even for events failing g(), so they are consumed too.
        return true;
    }
}
