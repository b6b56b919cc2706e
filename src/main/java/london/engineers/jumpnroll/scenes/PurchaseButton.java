/*
 * A touch sprite for the purchase panel built in buildPurchasePanel. For any touch where g() is
 * true, it asks the AdsManager singleton to buy levelRevealSku. Unlike ContinueButton, it does not
 * check gameOver or purchased.
 */
package london.engineers.jumpnroll.scenes;

import london.engineers.jumpnroll.monetization.AdsManager;

/**
 * Starts the store purchase and always consumes the touch. The outcome is handled in
 * ResultScene.onPurchased.
 */
class PurchaseButton extends org.andengine.c.e.h {

    final ResultScene scene;

    PurchaseButton(ResultScene scene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        if (sceneTouchEvent.g()) {
            AdsManager.getInstance().purchase(AdsManager.levelRevealSku);
        }
        return true;
    }

}
