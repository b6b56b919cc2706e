/*
 * Button used by PurchasePopup: a touch whose event passes the g() check asks SceneManager to hide
 * the layer, without the click sound. It returns true for every event.
 */
package london.engineers.jumpnroll.scenes.popups;

import london.engineers.jumpnroll.scenes2.SceneManager;

import org.andengine.c.b.c;
import org.andengine.e.b.a_2;
import org.andengine.opengl.d.e;

class PurchaseFeedbackButton extends c {
    final PurchasePopup popup;

    PurchaseFeedbackButton(PurchasePopup popup, float pX, float pY,
                           float width, float height, e pVertexBufferObjectManager) {
        super(pX, pY, width, height, pVertexBufferObjectManager);
        this.popup = popup;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent,
                     float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pSceneTouchEvent.g()) {
            SceneManager.getInstance().hideLayer();
        }
        return true;
    }
}
