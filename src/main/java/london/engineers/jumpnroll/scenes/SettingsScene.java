/*
 * Settings menu kept as a single object. It lays out sound and music toggles, a help button, a
 * back button and three store items over a background. onCreateScene loads the options resources
 * and calls buildItems. buildItems reads each product's purchased state from AdsManager and passes
 * it to the matching item builder. Each builder removes the earlier button before creating its
 * replacement, so the same methods serve both the first build and later rebuilds. Store events
 * reach the scene through the SceneListener and GameListener callbacks. They turn into tasks
 * handed to the engine, which rebuild the matching item with purchased set to true.
 */
package london.engineers.jumpnroll.scenes;

import org.andengine.c.f.b_2;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.billing.ProductEvent;
import london.engineers.jumpnroll.billing.StoreEvent;
import london.engineers.jumpnroll.log.Logger;
import london.engineers.jumpnroll.audio.AudioManager;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.monetization.GameListener;
import london.engineers.jumpnroll.monetization.SceneManager;
import london.engineers.jumpnroll.monetization.SceneListener;

/**
 * Menu scene with the sound toggles and the purchase items
 */
public class SettingsScene extends BaseScene implements SceneListener, GameListener {
    /**
     * The single instance is created when the class is loaded.
     */
    private static final SettingsScene instance = new SettingsScene();
    private org.andengine.c.e.d soundToggle;
    private org.andengine.c.e.d musicToggle;
    private org.andengine.c.e.h helpButton;
    private org.andengine.c.e.h backButton;
    /**
     * Set to screenWidth - 100 in onCreateScene; for example, a screenWidth of 480 gives 380.
     */
    private int menuTopY;
    /**
     * Each item field keeps the current button so the next add call for that item can take the old
     * one out first. All are null until the first build.
     */
    private org.andengine.c.e.h removeAdsItem;
    private org.andengine.c.e.h revealModeItem;

    /**
     * Builds a font52 text and places it at half the owner's H() and J(); values of 200 and 80
     * give 100 and 40. It passes the text to the owner's b(...) rather than the scene's and
     * returns it. The callers here ignore the return value.
     */
    final private b_2 addLabel(org.andengine.c.d.b owner, String text) {
        b_2 label = new b_2(0, 0, ResourceManager.font52, text, ResourceManager.getVertexBufferManager());
        label.b(owner.H() / 2, owner.J() / 2);
        owner.b(label);
        return label;
    }

    private org.andengine.c.e.h jumpIndicatorItem;

    private void buildItems() {


        // The sound toggle must be added before the music toggle, since addMusicToggle positions
        // itself from soundToggle's H() and J().
        addSoundToggle();
        addMusicToggle();
        addHelpButton();
        // All three purchase states are read before any item is built. Each item's label, and
        // whether its tap starts a purchase, reflects AdsManager at this moment.
        boolean purchased = AdsManager.getInstance().isPurchased(AdsManager.removeAdsSku);
        boolean purchased2 = AdsManager.getInstance().isPurchased(AdsManager.jumpIndicatorSku);
        boolean purchased3 = AdsManager.getInstance().isPurchased(AdsManager.levelRevealSku);
        addRemoveAdsItem(purchased);

        addJumpIndicatorItem(purchased2);
        addRevealModeItem(purchased3);


        addBackButton();
    }

    private void addBackButton() {
        // Built at 0,0 and moved on the next line, since its position depends on its own H() and
        // J().
        backButton = new SettingsBackButton(this, 0, 0, ResourceManager.back, ResourceManager.getVertexBufferManager());
        backButton.b(backButton.H(), ResourceManager.gameWidth - backButton.J());
        b(backButton);
        a((org.andengine.c.c.d) backButton);
    }

    private void addSoundToggle() {
        // This toggle uses the soundToggle art with SoundToggleHandler, and its frame follows
        // isSoundEnabled. Frame 0 is shown when enabled and 1 when disabled.
        soundToggle = new org.andengine.c.e.d(0, 0, ResourceManager.soundToggle, ResourceManager.getVertexBufferManager(), new SoundToggleHandler(this));
        // Both values subtract the toggle's own sizes; for example, a screenHeight of 800 and an
        // H() of 64 give 736.
        soundToggle.b(ResourceManager.screenHeight - soundToggle.H(), ResourceManager.screenWidth - soundToggle.J());

        if (AudioManager.getInstance().isSoundEnabled()) {
            soundToggle.d(0);
        } else {
            soundToggle.d(1);
        }


        b(soundToggle);
        a((org.andengine.c.c.d) soundToggle);
    }

    private void addMusicToggle() {
        // This toggle uses the musicToggle art with MusicToggleHandler, and its frame follows
        // isMusicEnabled.
        musicToggle = new org.andengine.c.e.d(0, 0, ResourceManager.musicToggle, ResourceManager.getVertexBufferManager(), new MusicToggleHandler(this));
        // Takes its first value from soundToggle's H() and uses soundToggle's J() unchanged as the
        // second. This is why soundToggle must already exist.
        musicToggle.b(ResourceManager.screenHeight - soundToggle.H(), soundToggle.J());

        if (AudioManager.getInstance().isMusicEnabled()) {
            musicToggle.d(0);
        } else {
            musicToggle.d(1);
        }
        b(musicToggle);
        a((org.andengine.c.c.d) musicToggle);
    }

    private void addHelpButton() {
        // Positioned from the b() and c() values of the helpButton region it draws, not from
        // screen sizes.
        helpButton = new HelpButton(this, ResourceManager.helpButton.b(), ResourceManager.helpButton.c(), ResourceManager.helpButton, ResourceManager.getVertexBufferManager());
        b(helpButton);
        a((org.andengine.c.c.d) helpButton);
    }

    /**
     * Package-private so RevealModeItemTask and RevealModeItemOnPurchaseTask can call it. Those
     * tasks always pass true.
     */
    void addRevealModeItem(boolean purchased) {

        // Any earlier item is passed to b(...) and c(...) before being replaced. A failure there
        // is only logged, so a new item is still built.
        if (revealModeItem != null) {
            try {
                b((org.andengine.c.c.d) revealModeItem);
                c(revealModeItem);
            } catch (Exception e) {
                Logger.logError("Error", e);
            }
        }
        // The reveal item sits 1.5 × blueButton.c() to one side of the centre, the remove-ads item
        // 1.5 × redButton.c() to the other, and the jump indicator item in between. For example,
        // c() 80 gives an offset of 120.
        revealModeItem = new RevealModeButton(this, ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth - (ResourceManager.blueButton.c() * 3) / 2, ResourceManager.blueButton, ResourceManager.getVertexBufferManager(), purchased);

        b(revealModeItem);
        a((org.andengine.c.c.d) revealModeItem);
        // Chosen after the button is built, so the label and the button's purchased flag always
        // come from the same argument.
        String label = purchased ? ResourceManager.getString(R.string.reveal_mode_purchased) : ResourceManager.getString(R.string.purchase_reveal_mode);
        // The label text depends on whether levelRevealSku is purchased.
        addLabel(revealModeItem, label);
    }

    private void addRemoveAdsItem(boolean purchased) {
        if (removeAdsItem != null) {
            try {
                b((org.andengine.c.c.d) removeAdsItem);

                c(removeAdsItem);
            } catch (Exception e) {
                Logger.logError("Error", e);
            }
        }
        // Offset to the opposite side from the reveal item and sized by redButton.c() instead of
        // blueButton.c(). The two side items are symmetric only when both regions give the same
        // c().
        removeAdsItem = new RemoveAdsButton(this, ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth + (ResourceManager.redButton.c() * 3) / 2, ResourceManager.redButton, ResourceManager.getVertexBufferManager(), purchased);

        b(removeAdsItem);
        a((org.andengine.c.c.d) removeAdsItem);

        String label = purchased ? ResourceManager.getString(R.string.ads_removed) : ResourceManager.getString(R.string.remove_ads);
        addLabel(removeAdsItem, label);
    }

    /**
     * Reached from buildItems with the stored purchase state, and from the two jump indicator
     * tasks with true.
     */
    final void addJumpIndicatorItem(boolean purchased) {

        // Same replacement rule as the other items: removal failures are logged and the rebuild
        // goes on.
        if (jumpIndicatorItem != null) {
            try {
                b((org.andengine.c.c.d) jumpIndicatorItem);

                c(jumpIndicatorItem);


            } catch (Exception e) {
                Logger.logError("Error", e);

            }
        }
        // Sits at the exact centre between the reveal and remove-ads items; it reuses the
        // blueButton region.
        jumpIndicatorItem = new JumpIndicatorButton(this, ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth, ResourceManager.blueButton, ResourceManager.getVertexBufferManager(), purchased);

        b(jumpIndicatorItem);
        a((org.andengine.c.c.d) jumpIndicatorItem);
        String label = purchased ? ResourceManager.getString(R.string.jump_indicator_bought) : ResourceManager.getString(R.string.buy_jump_indicator);
        addLabel(jumpIndicatorItem, label);
    }

    @Override
    public void onCreateScene() {
        ResourceManager.loadOptionsResources();
        // The background is passed to b(...) before buildItems runs, so it comes before every
        // item.
        org.andengine.c.e.h bg = new org.andengine.c.e.h(0, 0, ResourceManager.optionsBackground, ResourceManager.getVertexBufferManager());
        bg.b(ResourceManager.halfScreenHeight, ResourceManager.halfScreenWidth);
        b(bg);
        // menuTopY is set here, before buildItems, on each onCreateScene run.
        menuTopY = ResourceManager.screenWidth - 100;

        buildItems();
    }

    @Override
    public void onInventoryUpdated(ProductEvent produtOwned) {

        // Only levelRevealSku and jumpIndicatorSku are handled here; other products are ignored. The
        // work is handed to the engine's a(...) rather than run inline.
        if (produtOwned.hasPurchase(AdsManager.levelRevealSku)) {
            ResourceManager.getEngine().a(new RevealModeItemTask(this));


        } else if (produtOwned.hasPurchase(AdsManager.jumpIndicatorSku)) {
            ResourceManager.getEngine().a(new JumpIndicatorItemTask(this));
        }
    }

    @Override
    public void onPurchased(StoreEvent result) {
        // A null result is ignored. Product ids other than levelRevealSku and jumpIndicatorSku cause no
        // change.
        if (result != null) {
            // Neither task rechecks AdsManager. Each rebuilds its item with true when the engine
            // runs it.
            if (result.getSku().equals(AdsManager.levelRevealSku)) {
                ResourceManager.getEngine().a(new RevealModeItemOnPurchaseTask(this));
            } else if (result.getSku().equals(AdsManager.jumpIndicatorSku)) {
                ResourceManager.getEngine().a(new JumpIndicatorItemOnPurchaseTask(this));
            }
        }
    }

    @Override
    protected void attachTo(SceneCallback callback) {
        // The callback is notified and the scene unregistered before the refresh task is queued.
        callback.onSceneClosed(this);
        SceneManager.getInstance().removeListener(this);
        AdsManager.getInstance().removeListener(this);
        ResourceManager.getEngine().a(new MainMenuRefreshTask(this));

    }

    @Override
    public void onAdsVisibilityChanged(boolean removed) {
        // Passes the negation. removed = true rebuilds the item with purchased false: the
        // remove_ads label shows and a tap starts the removeAdsSku purchase. removed = false shows
        // ads_removed, and the tap does nothing.
        addRemoveAdsItem(!removed);
    }

    @Override
    public void enter() {
        // created is reset after the base enter, so onCreateScene runs again on every enter and
        // the items reflect current purchases.
        super.enter();
        created = false;
    }

    @Override
    public void onEnter() {
        // The listener registered here is removed in onLeave, so store events reach the scene only
        // between enter and leave.
        SceneManager.getInstance().addListener(this);
        // Both registrations happen on each enter. They pair with the two removals in onLeave and
        // attachTo.
        AdsManager.getInstance().addListener(this);
    }

    @Override
    public void onLeave() {
        SceneManager.getInstance().removeListener(this);
        AdsManager.getInstance().removeListener(this);
        // Queued on the engine after both listeners are gone, so no store callback can rebuild an
        // item in between.
        ResourceManager.getEngine().a(new ResetLevelTask(this));
    }

    @Override
    public void onFinish() {

    }
}
