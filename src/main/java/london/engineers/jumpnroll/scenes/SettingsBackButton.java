/*
 * Back button for the settings menu. On a touch where g() holds, it plays the click sound and
 * clears the SceneManager layer. It then shows the pause layer only when the current scene is a
 * GameScene.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.tutorial.GameScene;
import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.scenes2.SceneManager;

import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class SettingsBackButton extends h {
    /**
     * Kept from construction; the touch handler never reads it.
     */
    final SettingsScene menu;

    SettingsBackButton(SettingsScene menu, float pX, float pY, b pTextureRegion,
               e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.menu = menu;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent,
                     float pTouchAreaLocalX, float pTouchAreaLocalY) {

        // The click plays and the layer is cleared on every qualifying tap. The pause layer
        // is shown only when the current scene is a GameScene. On any other scene the tap just
        // clears the layer.
        if (pSceneTouchEvent.g()) {
            AudioManager.playClickSound();
            // clearLayer runs before the scene check, so the pause layer is shown only after the
            // settings layer is gone.
            SceneManager.getInstance().clearLayer();
            if (SceneManager.getInstance().currentScene != null &&
                    SceneManager.getInstance().currentScene instanceof GameScene) {
                SceneManager.getInstance().showPauseLayer();
            }
        }
        return true;
    }
}
