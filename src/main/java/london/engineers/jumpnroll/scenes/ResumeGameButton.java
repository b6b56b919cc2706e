/*
 * Pause-overlay button: a touch where g() holds plays the click sound, asks SceneManager to hide
 * the layer and resumes WorldMusic. Unlike the result-screen buttons, it has no gameOver check.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.scenes2.SceneManager;

import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class ResumeGameButton extends h {
    final PauseScene scene;

    ResumeGameButton(PauseScene scene, float pX, float pY,
                b pTextureRegion,
                e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent,
                     float pTouchAreaLocalX, float pTouchAreaLocalY) {

        // Hides the layer first, then resumes WorldMusic, which PauseScene paused on creation.
        // Returns true whatever g() gives.
        if (pSceneTouchEvent.g()) {
            AudioManager.playClickSound();
            // The layer is hidden before the music resumes; the "WorldMusic" name must match the
            // one PauseScene.onCreateScene paused.
            SceneManager.getInstance().hideLayer();
            AudioManager.getInstance().resumeMusic("WorldMusic");
        }
        return true;
    }
}
