package london.engineers.jumpnroll.menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.palette.ResourceManager;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TutorialOfferCheckTest {
    @Test
    public void offerCheckStartsTheTutorial() {
        Driver game = Driver.start(false);
        game.advance(5000);
        game.tap(640, 478);
        game.tap(760, 600);  // check
        game.advance(3000);
        String s = game.screen();
        assertTrue(s, s.startsWith("scene: TutorialScene2  layer: -"));
        assertEquals(1, GameProgress.getInstance().getLevel());
        assertFalse(ResourceManager.musicByName.get("MenuMusic").k());
    }
}
