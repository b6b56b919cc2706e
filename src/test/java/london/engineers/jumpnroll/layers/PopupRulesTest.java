/*
 * Opens PurchasePopup by itself through LayerHarness and checks its description. On level 1 the
 * indicator is shown switched on, with no confirm button; on level 2 it is offered for sale until
 * the store owns it. The saved level is set before open because the popup is built inside open.
 */
package london.engineers.jumpnroll.layers;

import com.android.vending.billing.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.scenes.popups.PurchasePopup;

import static org.junit.Assert.*;

/** The jump-indicator popup: what it offers on level 1, on later levels, and once the indicator is owned. */
@RunWith(RobolectricTestRunner.class)
public class PopupRulesTest extends LayerHarness {
    @Test
    public void levelOneShowsTheIndicatorButSellsNothing() {
        GameProgress.getInstance().setLevel(1);
        open(() -> new PurchasePopup(false));
        String s = screen();
        assertFalse(s, s.contains("ConfirmButton"));
        // The feedback button sits at (1160,120) with zero alpha and has the indicator's "on"
        // image as its child.
        assertTrue(s, s.contains("PurchaseFeedbackButton @(1160,120) 200x200 a=0.00\n      Sprite gfx/normal/show_buy_jump_indicator_on.png"));
    }

    @Test
    public void laterLevelsSellTheIndicatorUntilOwned() {
        GameProgress.getInstance().setLevel(2);
        open(() -> new PurchasePopup(true));
        String s = screen();
        assertTrue(s, s.contains("ConfirmButton") && s.contains("show_buy_jump_indicator_off.png"));
        assertFalse(s, s.contains("show_buy_jump_indicator_on.png"));

        Store.markOwned(AdsManager.jumpIndicatorSku);
        // Running AdsManager init again after marking the sku owned makes the popup that is
        // already open show the thank-you text.
        AdsManager.getInstance().init(act);
        run(100);
        assertTrue(screen(), screen().contains("Text \"" + act.getString(R.string.thank_your_for_purchase) + "\""));

        // A fresh open with the sku owned from the start shows the "on" image instead of the sale.
        open(() -> new PurchasePopup(true), AdsManager.jumpIndicatorSku);
        assertTrue(screen(), screen().contains("show_buy_jump_indicator_on.png"));
    }
}
