/*
 * Drives BillingHelper through setup, an inventory query and two purchase flows. It checks that
 * every listener result arrives only once the main looper is idled, and in the order the calls
 * were made. The owned level_two shows in the inventory and fails to buy, while remove_ads is
 * absent and unavailable.
 */
package london.engineers.jumpnroll.services;

import android.app.Activity;

import com.android.vending.billing.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import london.engineers.jumpnroll.billing.BillingHelper;
import london.engineers.jumpnroll.billing.PurchaseListener;

import static org.junit.Assert.*;

/** The billing helper: results posted in order, the store's answers, none posted before dispose delivered after it. */
@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {
    @Test
    public void helperAnswersFromTheStoreLaterAndNotAfterDispose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Store.markOwned("level_two");
        BillingHelper helper = new BillingHelper(activity, "key");
        List<String> out = new ArrayList<>();
        PurchaseListener bought = (result, purchase) -> out.add(result + " " + purchase);
        helper.startSetup(result -> out.add("setup " + result.isSuccess()));
        // startSetup may run only once per helper. The second call throws before anything is
        // posted, so out is still empty.
        assertThrows(IllegalStateException.class, () -> helper.startSetup(result -> out.add("again")));
        assertEquals(List.of(), out);
        ShadowLooper.idleMainLooper();
        helper.queryInventoryAsync((result, inventory) -> out.add(result.isSuccess() + " "
                + inventory.getPurchase("level_two").getSku() + " " + inventory.hasPurchase("remove_ads")));
        helper.launchPurchaseFlow(activity, "level_two", 8001, bought, "level_two");
        helper.launchPurchaseFlow(activity, "remove_ads", 8001, bought, "remove_ads");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("setup true", "true level_two false",
                "BillingResult: Unable to buy item (response: 7:Item Already Owned) null",
                "BillingResult: Unable to buy item (response: 4:Item unavailable) null"), out);

        helper.queryInventoryAsync((r, i) -> out.add("late"));
        // The query is queued, but dispose comes before the looper runs, so "late" must never be
        // added and out stays at four entries.
        helper.dispose();
        ShadowLooper.idleMainLooper();
        assertEquals(4, out.size());
    }
}
