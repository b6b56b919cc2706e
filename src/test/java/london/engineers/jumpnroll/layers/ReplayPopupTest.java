/*
 * Marks level 2 as owned, starts it, and uses the HUD's (1160,120) button to bring up the
 * jump-indicator popup over a frozen game. Confirm at (640,528) gets the store's error dialog,
 * (120,120) closes the popup with the music back, and a double tap on (1160,120) opens the popup
 * and closes it again.
 */
package london.engineers.jumpnroll.layers;

import com.android.vending.billing.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.monetization.AdsManager;

import static org.junit.Assert.*;

/** The HUD's replay button on level 2 (owned) offers the jump indicator over the paused game. */
@RunWith(RobolectricTestRunner.class)
public class ReplayPopupTest {
    @Test
    public void jumpIndicatorPopupRefusedThenCancelAndFeedbackClose() {
        Store.markOwned(AdsManager.levelTwoSku);
        Driver game = GameSteps.level(2);
        game.tap(1160, 120);
        game.advance(500);
        String popup = game.screen();
        assertTrue(popup, popup.contains("layer: PurchasePopup") && popup.contains("buy_jump_indicator_image.png")
                && popup.contains("ConfirmButton"));
        game.advance(1000);
        // The same description a second later shows the game does not move while the popup is up.
        assertEquals(popup, game.screen());
        assertFalse(GameSteps.worldMusic());

        game.tap(640, 528);
        game.advance(500);
        String refused = game.screen();
        // The error dialog appears over the popup, which stays the current layer.
        assertTrue(refused, refused.contains("layer: PurchasePopup") && refused.contains("dialog: Error purchasing"));

        // (120,120) is the popup's cancel; closing it lets the game and its music run again.
        game.tap(120, 120);
        game.advance(500);
        assertTrue(game.screen().contains("layer: -"));
        assertTrue(GameSteps.worldMusic());

        // Two taps with no advance between them: the second closes the popup the first opened,
        // which leaves no layer.
        game.tap(1160, 120);
        game.tap(1160, 120);
        game.advance(500);
        assertTrue(game.screen().contains("layer: -"));
        assertTrue(GameSteps.worldMusic());
    }
}
