/*
 * Main-menu sprite button that plays the click sound and then calls ShareHelper.rateApp.
 */
package london.engineers.jumpnroll.mainmenu;

import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.util.ShareHelper;
import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

/**
 * The only action here is ShareHelper.rateApp; nothing is reset.
 */
class RateButton extends h {
    final MainMenuScene scene;

    RateButton(MainMenuScene scene, float pCX, float pCY, b pTextureRegion, e pSpriteVertexBufferObject) {
        super(pCX, pCY, pTextureRegion, pSpriteVertexBufferObject);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 pEvent, float pTouchX, float pTouchY) {
        // Only events passing g() act, but true is returned for every touch, so touches that do
        // nothing are still consumed.
        if (pEvent.g()) {
            AudioManager.playClickSound();
            ShareHelper.rateApp();

        }
        return true;
    }
}
