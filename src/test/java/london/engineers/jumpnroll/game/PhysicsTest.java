package london.engineers.jumpnroll.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 5: the player drops from the entry portal, runs, jumps by the hold's length, dies on an obstacle. */
@RunWith(RobolectricTestRunner.class)
public class PhysicsTest {
    /** Apex in px of a jump whose last reported hold is ms: (ms / 12.95 + 6.97) m/s up, 64.7 m/s² down. */
    static float apex(float ms) {
        float v = ms / 12.955f + 6.97f;
        return v * v / (2 * 64.72f) * 32;
    }

    @Test
    public void dropsRunsJumpsByTheHoldAndDiesOnAnObstacle() {
        Level level = new Level();
        String s = level.until("player_spritesheet");
        assertEquals(s, 168, Level.height(s), 1);
        level.game.advance(1000);
        s = level.game.screen();
        assertEquals(s, 0, Level.height(s), 1);
        float x = Level.ahead(s, "82.png");
        level.game.advance(500);
        // 341 px/s over the 31 steps of 1/60 s
        assertEquals(176, x - Level.ahead(level.game.screen(), "82.png"), 8);
        level.holdAt("82.png", 205, 200);
        assertEquals(apex(184), level.peak(900), 8);
        level.holdAt("predefined/1.png", 335, 320);
        assertEquals(apex(304), level.peak(1000), 8);
        // the roll-under pillar, met without rolling
        s = level.until("layer: ResultScene");
        assertTrue(s, Level.at(s, "player_spritesheet")[0] < Level.at(s, "predefined/11.png")[0]);
    }
}
