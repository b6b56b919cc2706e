/*
 * Settings-menu store item that asks AdsManager to purchase levelRevealSku on a qualifying touch.
 * SettingsScene.addRevealModeItem builds it with the purchase state of that moment.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.audio.AudioManager;

import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

/**
 * Same as JumpIndicatorButton, but buys AdsManager.levelRevealSku. It never buys when built with
 * purchased true.
 */
class RevealModeButton extends h {
    final SettingsScene parent;
    /**
     * Fixed when the button is built; SettingsScene replaces the whole button to change it.
     */
    final boolean purchased;

    RevealModeButton(SettingsScene parent, float pX, float pY,
                  b pTextureRegion,
                  e pVertexBufferObjectManager, boolean purchased) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.parent = parent;
        this.purchased = purchased;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent,
                     float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (!purchased && pSceneTouchEvent.g()) {
            AudioManager.playClickSound();
            // The click sound plays before the purchase request. The result comes back later
            // through SettingsScene.onPurchased.
            AdsManager.getInstance().purchase(AdsManager.levelRevealSku);
        }
        return true;
    }
}
