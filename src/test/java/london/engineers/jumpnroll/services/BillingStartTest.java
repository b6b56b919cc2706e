/*
 * Starts the whole game through Driver and lets five seconds of game time pass. It then checks
 * that AdsManager finished billing setup with nothing bought, that the SceneManager listener heard
 * true exactly once, and that a "Game Over" interstitial was cached.
 */
package london.engineers.jumpnroll.services;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.monetization.SceneManager;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BillingStartTest {
    @Test
    public void billingSetsUpQueriesAndTurnsAdsOn() {
        List<Boolean> ads = new ArrayList<>();
        SceneManager.getInstance().addListener(ads::add);
        Driver game = Driver.start(false);
        game.advance(5000);
        AdsManager billing = AdsManager.getInstance();
        assertTrue(billing.isSetupDone());
        assertEquals(List.of(true), ads);
        assertFalse(billing.isPurchased(AdsManager.removeAdsSku));
        // ads on: the main menu's check cached an interstitial
        assertTrue(Chartboost.hasInterstitial("Game Over"));
    }
}
