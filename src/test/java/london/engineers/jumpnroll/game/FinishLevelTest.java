/*
 * Plays level 1 from start to finish through Level, timing each hold by positions read from the
 * screen text. It checks the drop from the portal, the run speed, and the first jumps' peaks
 * against apex. It then repeats the obstacle sequence six times and makes a last jump that carries
 * the player to the exit. Finally it waits for the level-completed picture to fade fully in and
 * for the menu layer to appear, then checks what finishing stored: both scores, the unlocked level
 * 2, the leaderboard score, two achievements, the logged end event and the menu's 100% text.
 */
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

/** Level 1 played from the start through its six slides to the exit teleport. */
@RunWith(RobolectricTestRunner.class)
public class FinishLevelTest {
    /** Apex in px of a jump whose last reported hold is ms: (ms / 12.95 + 6.97) m/s up, 64.7 m/s² down. */
    static float apex(float ms) {
        // Example: apex(184) gives v = 184 / 12.955 + 6.97 ≈ 21.17 m/s, so the rise is 21.17² /
        // 129.44 ≈ 3.46 m, which is about 111 px.
        float v = ms / 12.955f + 6.97f;
        return v * v / (2 * 64.72f) * 32;
    }

    @Test
    public void theExitTeleportFinishesTheLevel() {
        Level level = new Level();
        Context context = level.game.activity;
        // the player drops from the entry portal, then runs
        String s = level.until("player_spritesheet");
        // When the player first appears it is 168 px above the ground top; one second later it has
        // landed at height 0.
        assertEquals(s, 168, Level.height(s), 1);
        level.game.advance(1000);
        s = level.game.screen();
        assertEquals(s, 0, Level.height(s), 1);
        float x = Level.ahead(s, "82.png");
        // Over 500 ms the obstacle ahead should come about 341 × 31 / 60 ≈ 176 px closer; the
        // tolerance of 8 allows for frame timing.
        level.game.advance(500);
        // 341 px/s over the 31 steps of 1/60 s
        assertEquals(176, x - Level.ahead(level.game.screen(), "82.png"), 8);
        // each of the six slides: 82, 1, the roll-under pillar 11, 16; a jump rises by the hold's length
        for (int slide = 0; slide < 6; slide++) {
            level.holdAt("82.png", 205, 200);
            // Peaks are measured only on the first slide, because every slide repeats the same
            // holds.
            if (slide == 0) assertEquals(apex(184), level.peak(900), 8);
            level.holdAt("predefined/1.png", 335, 320);
            if (slide == 0) assertEquals(apex(304), level.peak(1000), 8);
            level.holdAt("predefined/11.png", 325, 1200);
            level.holdAt("predefined/16.png", 395, 400);
        }
        // the last 82, 900 design px before the exit
        level.holdAt("82.png", 205, 200);
        // the player zooms out, then the level-completed picture fades in, then the main menu
        s = level.until("level_completed.png");
        // By the time the completed picture shows, the player's width reads 0.
        assertEquals(s, 0, Level.at(s, "player_spritesheet")[2], 0);
        float alpha = 0;
        // Waits up to 500 frames, about 8 s, keeping the highest alpha of the picture; when the
        // loop ends, s holds the last screen read.
        for (int i = 0; i < 500 && !(s = level.game.screen()).contains("layer: LevelMenuScene"); i++) {
            if (s.contains("level_completed.png")) alpha = Math.max(alpha, PlayLevelTest.value(s, "level_completed.png", "a="));
            level.game.advance(16);
        }
        // A maximum alpha of exactly 1 means the fade reached full opacity at least once.
        assertEquals(1, alpha, 0);
        assertEquals(100, GamePrefs.getMaxScore(context, 1));
        assertEquals(100, GamePrefs.getLatestScore(context, 1));
        assertFalse(GamePrefs.isLevelLocked(context, 2));
        // The total is boxed so both sides are compared as objects.
        assertEquals(Long.valueOf(GamePrefs.getTotalMaxScore(context)), Leaderboards.getScore("CgkI_placeholder_leaderboard"));
        assertTrue(Achievements.getUnlocked().contains("CgkI_placeholder_achievement_level_two_unlocked"));
        assertTrue(Achievements.getUnlocked().contains("CgkI_placeholder_achievement_completed_level_one"));
        assertTrue(ShadowLog.getLogsForTag("Answers").stream().anyMatch(l -> l.msg.equals("LevelEndEvent{levelName=Level 1, success=true}")));
        assertTrue(s, s.startsWith("scene: MainMenuScene") && s.contains("Text \" 100% \""));
        assertTrue(s, s.contains("level_chooser_2.png"));
    }
}
