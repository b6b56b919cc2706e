/*
 * Result-screen button that plays the click sound and asks SceneManager for the main menu. It
 * reacts only to touches where g() holds, and only while the owning ResultScene's gameOver is
 * false.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.scenes2.SceneManager;

/**
 * Goes to the main menu when g() holds and gameOver is false. The touch is consumed even when
 * ignored.
 */
class HomeButton extends org.andengine.c.e.h {

    /**
     * Read on each touch, so flipping gameOver on the ResultScene turns this button on or off
     * without rebuilding it.
     */
    final ResultScene scene;

    HomeButton(ResultScene scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        if (sceneTouchEvent.g() && !scene.gameOver) {
            AudioManager.playClickSound();
            SceneManager.getInstance().showMainMenu();
        }
        return true;
    }

}
