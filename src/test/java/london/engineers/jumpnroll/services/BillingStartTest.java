package london.engineers.jumpnroll.services;

import android.app.Activity;
import android.content.Intent;

import com.chartboost.sdk.Chartboost;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.billing.BillingHelper;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.monetization.SceneManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingStartTest {
    @Test
    public void billingSetsUpQueriesAndTurnsAdsOn() throws Exception {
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

        Field helper = AdsManager.class.getDeclaredField("billingHelper");
        helper.setAccessible(true);
        ((BillingHelper) helper.get(billing)).enableDebugLogging(true);
        Intent store = new Intent("store");
        game.activity.startActivityForResult(store, AdsManager.requestCode);
        shadowOf(game.activity).receiveResult(store, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowLog.getLogsForTag("BillingHelper").stream()
                .anyMatch(l -> l.msg.equals("Activity result 8001/0 is not a billing result.")));
    }
}
