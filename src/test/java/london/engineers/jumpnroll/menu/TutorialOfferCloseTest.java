/*
 * Taps play after a fresh start and checks that the tutorial offer replaces the play button, with
 * check and close buttons, and is saved as offered at once. Closing the offer opens level select;
 * after back, play goes straight to level select with no offer.
 */
package london.engineers.jumpnroll.menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.util.GamePrefs;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TutorialOfferCloseTest {
    @Test
    public void firstPlayOffersTheTutorialOnceThenLevelSelect() {
        Driver game = Driver.start(false);
        game.advance(5000);
        game.tap(640, 478);
        String s = game.screen();
        assertFalse(s, s.contains("PlayButton") || s.contains("playshadow.png"));
        assertTrue(s, s.contains("tutorial_dialog_bg.png") && s.contains("Text \"Try the tutorial first?\""));
        assertTrue(s, s.contains("blue_check_button.png frame=0 @(760,600)") && s.contains("close_button.png frame=0 @(520,600)"));
        // The offered flag is saved as soon as the dialog shows, before any choice, so closing it
        // still counts.
        assertTrue(GamePrefs.hasBeenOfferedTutorial(game.activity));

        game.tap(520, 600);  // close
        s = game.screen();
        assertTrue(s, s.startsWith("scene: MainMenuScene  layer: LevelMenuScene"));
        assertTrue(s, s.contains("PlayButton") && s.contains("playshadow.png"));
        assertFalse(s, s.contains("tutorial_dialog_bg.png") || s.contains("close_button.png"));

        game.back();
        // No offer this time, because the saved flag is already set.
        game.tap(640, 478);
        s = game.screen();
        assertTrue(s, s.startsWith("scene: MainMenuScene  layer: LevelMenuScene"));
        assertFalse(s, s.contains("tutorial_dialog_bg.png"));
    }
}
