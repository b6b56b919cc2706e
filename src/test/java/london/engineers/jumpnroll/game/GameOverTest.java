/*
 * Plays level 1 into the first obstacle with one short jump, then checks what game over records:
 * the best x and latest score in GamePrefs, the world music flag, the logged interstitial, and the
 * result layer's texts and sound. A second attempt shows the red best-distance line. The test then
 * cuts the level length by reflection and adds attempts, to check the 99% cap, that the stored
 * best is kept, and a four-digit attempts label.
 */
package london.engineers.jumpnroll.game;

import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A game over on an obstacle stores the score and the best distance; the next attempt shows the best-distance marker. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    @Test
    public void gameOverStoresTheScoreAndBestAndShowsTheResult() throws Exception {
        Level level = new Level();
        Context context = level.game.activity;
        String s = level.until("player_spritesheet");
        // There is no stored best distance on the first attempt, so the marker is absent.
        assertFalse(s, s.contains("red_line.png"));
        level.holdAt("82.png", 205, 200);
        s = level.until("layer: ResultScene");
        int best = GamePrefs.getMaxScoreXPos(context, 1);
        // obstacle 1 stands at 3593 + 1200 px; the body (24 px half width) meets its wall 50 px before
        assertEquals(4719, best, 6);
        // The latest score is the best x as a percentage of the level length, using integer
        // division, which here gives 13.
        assertEquals(best * 100 / GameProgress.getInstance().getLength(), GamePrefs.getLatestScore(context, 1));
        assertEquals(13, GamePrefs.getLatestScore(context, 1));
        assertFalse(ResourceManager.musicByName.get("WorldMusic").k());
        assertTrue(ShadowLog.getLogsForTag("Chartboost").stream().anyMatch(l -> l.msg.equals("Displayed interstitial at Game Over")));
        level.game.advance(2000);
        s = level.game.screen();
        for (String part : new String[] {"Text \"13%\"", "Text \"Attempts 1\"", "gameover_highscore.png", "yellow_star.png flipped"}) {
            assertTrue(part + "\n" + s, s.contains(part));
        }
        assertEquals(1, ResourceManager.congratulationsSound.getPlayCount());

        // The tap on the result layer starts the next attempt, where the best-distance marker then
        // shows.
        level.game.tap(640, 600);
        s = level.until("red_line.png");
        // the 99 cap: a level shorter than the run so far
        Field length = GameProgress.class.getDeclaredField("levelLength");
        length.setAccessible(true);
        length.setInt(GameProgress.getInstance(), 2000);
        // the attempts label takes any count
        for (int i = 0; i < 998; i++) GameProgress.getInstance().incrementAttempts();
        s = level.until("layer: ResultScene");
        assertEquals(99, GamePrefs.getLatestScore(context, 1));
        // The stored best x is unchanged because the second run ended no further than the first.
        assertEquals(best, GamePrefs.getMaxScoreXPos(context, 1));
        level.game.advance(2000);
        assertTrue(level.game.screen().contains("Text \"Attempts 1000\""));
    }
}
