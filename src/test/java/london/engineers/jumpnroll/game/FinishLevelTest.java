package london.engineers.jumpnroll.game;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.c.Leaderboards;

import london.engineers.jumpnroll.util.GamePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 9.3 (and 5's exit sensor): level 1 played through to the exit teleport. */
@RunWith(RobolectricTestRunner.class)
public class FinishLevelTest {
    @Test
    public void theExitTeleportFinishesTheLevel() {
        Level level = new Level();
        Context context = level.game.activity;
        level.until("player_spritesheet");
        level.holdAt("82.png", 205, 200);
        level.holdAt("predefined/1.png", 335, 320);
        level.holdAt("predefined/11.png", 325, 1200);
        level.holdAt("predefined/16.png", 395, 400);
        level.holdAt("82.png", 205, 200);
        // the player zooms out, then the level-completed picture fades in, then the main menu
        String s = level.until("level_completed.png");
        assertEquals(s, 0, Level.at(s, "player_spritesheet")[2], 0);
        float alpha = 0;
        for (int i = 0; i < 500 && !(s = level.game.screen()).contains("layer: LevelMenuScene"); i++) {
            if (s.contains("level_completed.png")) alpha = Math.max(alpha, PlayLevelTest.value(s, "level_completed.png", "a="));
            level.game.advance(16);
        }
        assertEquals(1, alpha, 0);
        assertEquals(100, GamePrefs.getMaxScore(context, 1));
        assertEquals(100, GamePrefs.getLatestScore(context, 1));
        assertFalse(GamePrefs.isLevelLocked(context, 2));
        assertEquals(Long.valueOf(GamePrefs.getTotalMaxScore(context)), Leaderboards.getScore("CgkI_placeholder_leaderboard"));
        assertTrue(Achievements.getUnlocked().contains("CgkI_placeholder_achievement_level_two_unlocked"));
        assertTrue(Achievements.getUnlocked().contains("CgkI_placeholder_achievement_completed_level_one"));
        assertTrue(ShadowLog.getLogsForTag("Answers").stream().anyMatch(l -> l.msg.equals("LevelEndEvent{levelName=Level 1, success=true}")));
        assertTrue(s, s.startsWith("scene: MainMenuScene") && s.contains("Text \" 100% \""));
        assertTrue(s, s.contains("level_chooser_2.png"));
    }
}
