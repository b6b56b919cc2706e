package london.engineers.jumpnroll.scenes;

import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.scenes2.SceneManager;

class PlayButton extends h {
    final PauseScene scene;

    PlayButton(PauseScene scene, float pX, float pY, b pTextureRegion, e pSpriteVertexBufferObject) {
        super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if(pSceneTouchEvent.g()){
            AudioManager.playClickSound();
            // The layer is cleared first, so the new SettingsScene replaces what was shown instead
            // of stacking on top of it.
            SceneManager.getInstance().clearLayer();
            SceneManager.getInstance().showLayer(new SettingsScene(),false,true,true);
        }

        // Always returns true, so no touch reaches anything underneath.
        return true;
    }
}
