package london.engineers.jumpnroll.scenes.popups;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.billing.ProductEvent;
import london.engineers.jumpnroll.billing.StoreEvent;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenes.SceneCallback;

import org.andengine.c.b.c;
import org.andengine.c.e.h;
import org.andengine.opengl.c.c.d;

/**
 * Popup for buying AdsManager.jumpIndicatorSku. With showThanks false, the confirm button is hidden and
 * unregistered, and the feedback button remains for closing.
 */
public class PurchasePopup extends PopupScene {

    private boolean showThanks = true;

    public PurchasePopup() {
        super(ResourceManager.getString(R.string.purchase),
                ResourceManager.getString(R.string.jump_indicator_description), ResourceManager.buyJumpIndicatorImage);
    }

    public PurchasePopup(boolean show) {
        super(ResourceManager.getString(R.string.purchase),
                ResourceManager.getString(R.string.jump_indicator_description), ResourceManager.buyJumpIndicatorImage);
        showThanks = show;
    }

    @Override
    protected void onCreateScene() {
        super.onCreateScene();
        // WorldMusic is paused on creation and resumed in both attachTo and onLeave, so either
        // exit path restarts it.
        AudioManager.getInstance().pauseMusic("WorldMusic");
        if (!showThanks) {
            // hide the confirm button and stop it from receiving touches
            okButton.b(false);
            b((org.andengine.c.c.d) okButton);
            // Moves titleText's second coordinate to two-thirds of its value; for example, 300
            // becomes 200.
            titleText.b(titleText.F(), titleText.G() * 2 / 3);
        }

        c feedbackButton = new PurchaseFeedbackButton(this, 0, 0, ResourceManager.pauseButton.c() * 2,
                ResourceManager.pauseButton.c() * 2, ResourceManager.getVertexBufferManager());
        // Placed from the screen size minus ResourceManager.back's sizes, not from the button's
        // own size.
        feedbackButton.b(ResourceManager.screenHeight - ResourceManager.back.b(),
                ResourceManager.screenWidth - ResourceManager.back.c());
        feedbackButton.b(org.andengine.g.a.c.a_2.J);
        feedbackButton.a(99);
        b(feedbackButton);

        a((org.andengine.c.c.d) feedbackButton);
        d purchaseTexture;

        // The texture shows on when world 1 is current or jumpIndicatorSku is already owned, otherwise
        // off. It is picked once here and not changed after a purchase.
        if (GameProgress.getInstance().getLevel() == 1 || AdsManager.getInstance().isPurchased(AdsManager.jumpIndicatorSku)) {
            purchaseTexture = ResourceManager.showBuyJumpOn;
        } else {
            purchaseTexture = ResourceManager.showBuyJumpOff;
        }

        h checkButton = new h(
                feedbackButton.H() / 2,
                feedbackButton.J() / 2, purchaseTexture,
                ResourceManager.getVertexBufferManager());

        feedbackButton.b(checkButton);
    }

    @Override
    public void onInventoryUpdated(ProductEvent event) {
        // Only jumpIndicatorSku changes the text; events for other products leave it as it is.
        if (event.hasPurchase(AdsManager.jumpIndicatorSku)) {
            descriptionText.a(ResourceManager.getString(R.string.thank_your_for_purchase));
        }
    }

    @Override
    public void onPurchased(StoreEvent result) {
        // A null result is ignored. Both callbacks set the same thanks text, so receiving both is
        // harmless.
        if (result != null && result.getSku().equals(AdsManager.jumpIndicatorSku)) {
            descriptionText.a(ResourceManager.getString(R.string.thank_your_for_purchase));
        }
    }

    @Override
    protected void attachTo(SceneCallback scene) {
        super.attachTo(scene);
        AudioManager.getInstance().resumeMusic("WorldMusic");
    }

    @Override
    protected void onLeave() {
        super.onLeave();
        AudioManager.getInstance().resumeMusic("WorldMusic");
    }

    @Override
    protected void finish() {

        // The popup stays open after this call. The thanks text appears only once a store callback
        // reports jumpIndicatorSku.
        AudioManager.playClickSound();
        AdsManager.getInstance().purchase(AdsManager.jumpIndicatorSku);
    }
}
