/*
 * Tests AdsManager, the singleton handling in-app purchases, through its billing callbacks, and
 * the monetization SceneManager that turns ads on and off. setUp resets Store and Achievements,
 * hands GameProgress a client after client.b(), and disposes the shared ads. It then adds a
 * GameListener that writes inventory and purchase events into heard. The callback classes are not
 * public, so make builds them by reflection with ads as the argument, and the tests call them
 * directly.
 */
package london.engineers.jumpnroll.services;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.vending.billing.Store;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.common.api.n;
import com.google.android.gms.games.achievement.Achievements;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import london.engineers.jumpnroll.billing.BillingResult;
import london.engineers.jumpnroll.billing.BillingSetupListener;
import london.engineers.jumpnroll.billing.InventoryQueryListener;
import london.engineers.jumpnroll.billing.ProductEvent;
import london.engineers.jumpnroll.billing.PurchaseListener;
import london.engineers.jumpnroll.billing.StoreEvent;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.monetization.GameListener;
import london.engineers.jumpnroll.monetization.SceneManager;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** AdsManager and its billing callbacks, and the ads switch (monetization.SceneManager). */
@RunWith(RobolectricTestRunner.class)
public class MonetizationRulesTest {
    Activity activity;
    AdsManager ads = AdsManager.getInstance();
    List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        Store.reset();
        Achievements.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResourceManager.getInstance().init(null, activity, activity.getApplicationContext());
        n client = new n(activity, null);
        client.b();
        GameProgress.getInstance().setApiClient(client);
        // ads is one instance for all tests, so it is disposed before each test's init.
        ads.dispose();
        ads.addListener(new GameListener() {
            public void onInventoryUpdated(ProductEvent event) {
                heard.add("inventory");
            }

            public void onPurchased(StoreEvent event) {
                heard.add("bought " + event.getSku());
            }
        });
    }

    /** A project class made through its one (non-public) constructor. */
    @SuppressWarnings("unchecked")
    static <T> T make(String name, Object... args) throws Exception {
        // Takes the first declared constructor, so the class must have just one. args must match
        // its parameters after boxing, as result passes an Integer and a String.
        Constructor<?> c = Class.forName("london.engineers.jumpnroll." + name).getDeclaredConstructors()[0];
        c.setAccessible(true);
        return (T) c.newInstance(args);
    }

    static BillingResult result(int code) throws Exception {
        // Its toString, seen in the dialogs, adds the code's text, as in "BillingResult: 4:Item
        // unavailable".
        return make("billing.BillingResult", code, "");
    }

    static String dialog() {
        // Idles first so that a dialog posted to the main looper exists. It then gives null if no
        // dialog was made or it is no longer showing.
        ShadowLooper.idleMainLooper();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() ? null : shadowOf(d).getMessage().toString();
    }

    void initAndIdle() {
        ads.init(activity);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void ownedItemsAtStartUnlockLevelTwoAndTurnAdsOff() {
        List<Boolean> adsOn = new ArrayList<>();
        SceneManager.getInstance().addListener(adsOn::add);
        // SceneManager listens to ads so that the owned remove-ads item reaches the ads switch,
        // which reports false once.
        ads.addListener(SceneManager.getInstance());
        Store.markOwned(AdsManager.removeAdsSku);
        Store.markOwned(AdsManager.levelTwoSku);
        initAndIdle();
        assertEquals(List.of("inventory"), heard);
        assertTrue(ads.isPurchased(AdsManager.removeAdsSku));
        assertEquals(List.of(false), adsOn);
        assertFalse(GamePrefs.isLevelLocked(activity, 2));
        // Owning level_two at start unlocks level 2 and both achievements tied to it.
        assertEquals(Set.of(activity.getString(london.engineers.jumpnroll.R.string.achievement_level_two_unlocked),
                activity.getString(london.engineers.jumpnroll.R.string.achievement_completed_level_one)),
                Achievements.getUnlocked());
    }

    @Test
    public void purchaseSuccessThanksUnlocksAndRequeries() throws Exception {
        initAndIdle();
        heard.clear();
        PurchaseListener flow = make("monetization.PurchaseCallback", ads);
        flow.onPurchaseFinished(result(0), make("billing.StoreEvent", AdsManager.levelTwoSku));
        assertEquals("Thanks!", dialog());
        // The purchase event reaches listeners before the inventory event of the requery.
        assertEquals(List.of("bought level_two", "inventory"), heard);
        assertFalse(GamePrefs.isLevelLocked(activity, 2));
        assertEquals(2, Achievements.getUnlocked().size());
    }

    @Test
    public void cancelledPurchaseIsSilentOtherFailuresReport() throws Exception {
        initAndIdle();
        heard.clear();
        PurchaseListener flow = make("monetization.PurchaseCallback", ads);
        // Code -1005 shows no dialog, while 4 shows one prefixed "Error purchasing:". Neither
        // reaches the listeners or unlocks level 2.
        flow.onPurchaseFinished(result(-1005), null);
        assertNull(dialog());
        flow.onPurchaseFinished(result(4), null);
        assertEquals("Error purchasing: BillingResult: 4:Item unavailable", dialog());
        assertEquals(List.of(), heard);
        assertTrue(GamePrefs.isLevelLocked(activity, 2));
    }

    @Test
    public void setupAndQueryFailuresReportAndKeepTheInventory() throws Exception {
        Store.markOwned(AdsManager.jumpIndicatorSku);
        initAndIdle();
        BillingSetupListener setup = make("monetization.BillingSetupCallback", ads);
        // These run after a successful init: a failed setup or query only shows a dialog and keeps
        // what the first query found. So jumpIndicatorSku stays purchased and heard holds just
        // that first event.
        setup.onSetupFinished(result(4));
        assertEquals("Problem setting up in-app billing: BillingResult: 4:Item unavailable", dialog());
        InventoryQueryListener query = make("monetization.InventoryQueryCallback", ads);
        query.onQueryInventoryFinished(result(7), null);
        assertEquals("Failed to query user inventory: BillingResult: 7:Item Already Owned", dialog());
        assertTrue(ads.isPurchased(AdsManager.jumpIndicatorSku));
        assertEquals(List.of("inventory"), heard);
    }

    @Test
    public void purchaseBeforeSetupEndsInErrorDialogAndAfterDisposeIsDropped() throws Exception {
        ads.init(activity);
        // There is no idle between init and purchase, so the purchase starts before setup has
        // finished.
        ads.purchase(AdsManager.levelRevealSku);
        String message = dialog();
        assertTrue(message, message.startsWith("There was an error with starting your purchase."));
        PurchaseListener flow = make("monetization.PurchaseCallback", ads);
        ads.dispose();
        // reset drops the earlier dialog so that dialog() sees only one raised after dispose. None
        // is raised, the success callback changes nothing and level 2 stays locked.
        ShadowAlertDialog.reset();
        ads.purchase(AdsManager.levelTwoSku);
        flow.onPurchaseFinished(result(0), make("billing.StoreEvent", AdsManager.levelTwoSku));
        assertNull(dialog());
        assertTrue(GamePrefs.isLevelLocked(activity, 2));
        assertFalse(ads.isSetupDone());
    }

    @Test
    public void interstitialIsCheckedUnderGameOverUntilAdsAreRemoved() throws Exception {
        SceneManager scenes = SceneManager.getInstance();
        Chartboost.reset();
        Chartboost.setDelegate(scenes);
        scenes.disableAds();
        scenes.showInterstitialIfEnabled("Home Screen");
        assertFalse(Chartboost.hasInterstitial("Game Over"));
        scenes.enableAds();
        scenes.showInterstitialIfEnabled("Home Screen");
        // Once enabled, the first Home Screen check caches a Game Over interstitial. The next Home
        // Screen check displays one, and the Game Over check shows the cached one, leaving none.
        assertTrue(Chartboost.hasInterstitial("Game Over"));
        scenes.showInterstitialIfEnabled("Home Screen");
        scenes.showInterstitialIfEnabled("Game Over");
        assertFalse(Chartboost.hasInterstitial("Game Over"));
        assertEquals(List.of("DID CACHE INTERSTITIAL Game Over", "DID DISPLAY INTERSTITIAL: Home Screen",
                "DID DISPLAY INTERSTITIAL: Game Over"), ShadowLog.getLogsForTag("EyeJump AdsManager").stream()
                .map(l -> l.msg).filter(m -> m.startsWith("DID")).toList());
        // A remove-ads purchase event turns ads off, so the next check caches nothing.
        scenes.onPurchased(make("billing.StoreEvent", AdsManager.removeAdsSku));
        scenes.showInterstitialIfEnabled("Home Screen");
        assertFalse(Chartboost.hasInterstitial("Game Over"));
    }
}
