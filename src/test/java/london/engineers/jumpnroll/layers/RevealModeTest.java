/*
 * Plays level 1 to its result layer and goes through the eye's offer of reveal mode without owning
 * it. The offer replaces the score box, buying fails with the store's error dialog, and (120,120)
 * brings back the same result layer. Comparisons use only the result layer's part of the
 * description.
 */
package london.engineers.jumpnroll.layers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.Driver;

import static org.junit.Assert.*;

/** The eye on the result layer offers reveal mode, which the store refuses; continue returns. */
@RunWith(RobolectricTestRunner.class)
public class RevealModeTest {
    @Test
    public void eyeOffersRevealModeAndContinueBringsTheResultBack() {
        Driver game = GameSteps.level(1);
        GameSteps.untilResult(game);
        String result = layer(game);
        // The plain result shows the score box and no purchase button.
        assertTrue(result, result.contains("black_score_box.png") && !result.contains("PurchaseButton"));

        game.tap(1200, 80);
        game.advance(500);
        String offer = layer(game);
        assertTrue(offer, offer.contains("Reveal mode shows you") && offer.contains("PurchaseButton gfx/normal/black_button.png @(640,528)"));
        assertFalse(offer, offer.contains("black_score_box.png"));

        game.tap(640, 528);
        game.advance(500);
        String refused = game.screen();
        assertTrue(refused, refused.contains("dialog: Error purchasing") && refused.contains("Item unavailable"));
        // The purchase button stays on the offer behind the error dialog.
        assertTrue(refused, refused.contains("PurchaseButton"));

        game.tap(120, 120);
        game.advance(500);
        // Equality with the first capture shows the result layer is rebuilt exactly as it was.
        assertEquals(result, layer(game));
    }

    /** The result layer as shown; the level goes on moving under it. */
    static String layer(Driver game) {
        // Cutting at "HUD ResultScene" drops the scene part, which changes as the level moves;
        // without that marker indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        String s = game.screen();
        return s.substring(s.indexOf("HUD ResultScene"));
    }
}
