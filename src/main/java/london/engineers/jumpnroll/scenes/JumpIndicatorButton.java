/*
 * Settings-menu store item: a qualifying touch plays the click sound and asks AdsManager to
 * purchase jumpIndicatorSku. SettingsScene builds it through addJumpIndicatorItem with the
 * purchased state it has at that moment.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.audio.AudioManager;

import org.andengine.c.e.h;
import org.andengine.e.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

/**
 * Menu button that starts buying AdsManager.jumpIndicatorSku. The purchased flag is fixed when the button
 * is built. When it is true, the handler does nothing but still returns true.
 */
class JumpIndicatorButton extends h {
    final SettingsScene parent;
    /**
     * Final, so the button's behaviour never changes after it is built. To change it,
     * SettingsScene discards the button and builds a new one through addJumpIndicatorItem.
     */
    final boolean purchased;

    JumpIndicatorButton(SettingsScene parent, float pX, float pY,
                    b pTextureRegion,
                    e pVertexBufferObjectManager, boolean purchased) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.parent = parent;
        this.purchased = purchased;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent,
                     float pTouchAreaLocalX, float pTouchAreaLocalY) {

        // A purchase starts only when purchased is false and g() holds on the event. Sound effects
        // are stopped before the store call.
        if (!purchased && pSceneTouchEvent.g()) {
            AudioManager.playClickSound();
            // The click sound is played first, then the purchase request goes out. Nothing here
            // waits for the store's answer; that answer reaches SettingsScene.onPurchased instead.
            AdsManager.getInstance().purchase(AdsManager.jumpIndicatorSku);
        }
        return true;
    }
}
