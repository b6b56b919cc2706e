/*
 * Handles touches for a PauseScene button: when the incoming event's g() check is true, it plays
 * the click sound and asks the SceneManager singleton to show the main menu.
 */
package london.engineers.jumpnroll.scenes;

import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.scenes2.SceneManager;

class BackButton extends h {
    final PauseScene scene;

    BackButton(PauseScene scene, float pX, float pY, b pTextureRegion, e pSpriteVertexBufferObject) {
        super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if(pSceneTouchEvent.g()){
            // The click plays before the switch to the main menu.
            AudioManager.playClickSound();
            SceneManager.getInstance().showMainMenu();
        }

        // Returns true for every event, including those where g() is false and nothing else
        // happens.
        return true;
    }
}
