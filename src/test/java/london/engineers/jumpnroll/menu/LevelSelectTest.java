/*
 * Seeds saved scores and lock state through GamePrefs, opens level select from the menu and checks
 * each card's description. Level 1 shows its 42% score, and level 2 is blurred under a lock until
 * it is unlocked, after which it shows 77%. Tapping the locked card tries a purchase that the
 * store refuses, leaving it locked; tapping level 1 starts it and logs a LevelStartEvent.
 */
package london.engineers.jumpnroll.menu;

import android.content.Context;

import com.google.android.gms.games.achievement.Achievements;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.util.GamePrefs;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
    @Test
    public void levelsShowScoreOrLockAndStartTheirGame() {
        Context app = RuntimeEnvironment.getApplication();
        // Score 42 for level 1, saved before the Driver starts so the cards read it.
        GamePrefs.setMaxScore(app, 42, 1);
        Driver game = Driver.start(false);
        game.advance(5000);
        game.tap(640, 478);
        // The first play offers the tutorial, and its close button at (520,600) leads to level
        // select.
        game.tap(520, 600);  // no tutorial: level select
        game.advance(1000);
        String s = game.screen();
        assertTrue(s, s.contains("LevelButton gfx/normal/menu/level_chooser_1.png @(210,360) 420x560 a=1.00\n"
                + "      Text \" 42% \""));
        // A locked card stacks a rectangle at 0.60 alpha, the lock and the key over the blurred
        // image.
        assertTrue(s, s.contains("LevelButton gfx/normal/menu/level_chooser_2_blured.png @(630,360) 420x560 a=1.00\n"
                + "      Rectangle @(630,360) 420x560 a=0.60\n"
                + "      Sprite gfx/normal/menu/lock.png @(630,360) 120x120 a=1.00\n"
                + "      Sprite gfx/normal/menu/key.png"));

        game.tap(630, 360);  // locked level 2: its purchase, refused
        assertTrue(game.screen().contains("dialog: Error purchasing"));
        assertTrue(GamePrefs.isLevelLocked(app, 2));
        // The refused purchase unlocks neither the level nor any achievement.
        assertTrue(Achievements.getUnlocked().isEmpty());

        // Back closes level select, and the next play goes straight to it because the tutorial was
        // already offered; the unlock and score saved in between show on the rebuilt cards.
        game.back();
        GamePrefs.unlockLevel(app, 2);
        GamePrefs.setMaxScore(app, 77, 2);
        game.tap(640, 478);
        game.advance(1000);
        s = game.screen();
        assertTrue(s, s.contains("LevelButton gfx/normal/menu/level_chooser_2.png @(630,360) 420x560 a=1.00\n"
                + "      Text \" 77% \""));
        assertFalse(s, s.contains("lock.png"));

        game.tap(210, 360);
        game.advance(3000);
        assertTrue(game.screen().startsWith("scene: GameScene  layer: -"));
        // Starting from level 1's card sets the current level to 1.
        assertEquals(1, GameProgress.getInstance().getLevel());
        // Answers events are read back from ShadowLog under the "Answers" tag.
        assertTrue(ShadowLog.getLogsForTag("Answers").stream()
                .anyMatch(l -> l.msg.equals("LevelStartEvent{levelName=Level 1}")));
    }
}
