/*
 * Result-screen button that plays the click sound and asks SceneManager to restart the game scene.
 * It ignores touches where g() is false and all touches while the ResultScene's gameOver is true.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.scenes2.SceneManager;

/**
 * Consumes every touch. It acts only when g() holds and gameOver is false, and then stops sound
 * effects and updates the current scene.
 */
class ReplayButton extends org.andengine.c.e.h {

    final ResultScene scene;

    ReplayButton(ResultScene scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        if (sceneTouchEvent.g() && !scene.gameOver) {
            AudioManager.playClickSound();
            // Restarts through SceneManager; the ResultScene itself is only read for its gameOver
            // flag.
            SceneManager.getInstance().restartGameScene();
        }
        return true;
    }

}
