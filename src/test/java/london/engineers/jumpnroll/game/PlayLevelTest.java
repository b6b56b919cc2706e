/*
 * Follows level 1 from its loading screen: the loading image over the hidden game scene, the eight
 * background layers and the entry portal, and the player appearing at the portal. Then it checks
 * the run, with the camera holding the player in place while the near layer scrolls at half the
 * level's speed and the rotating obstacle turns. Last it checks the low jump sound, a roll from a
 * long hold by the sprite frame, and the charging jump meter followed by a high jump with its
 * sound and height.
 */
package london.engineers.jumpnroll.game;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.palette.ResourceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Level 1 from its loading screen: scene, portal, player, camera, jump meter, jumps, roll. */
@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {
    /** The first number after word on the first line with key. */
    static float value(String screen, String key, String word) {
        // key and word are regex text, so a caller can narrow key, as with the 82 at screen y 395;
        // the number must be on the same line as key, because . does not match a line break.
        Matcher m = Pattern.compile(key + ".*" + word + "(-?[\\d.]+)").matcher(screen);
        assertTrue(key + " " + word + "\n" + screen, m.find());
        return Float.parseFloat(m.group(1));
    }

    /** Plays of a sound that a player thread plays. */
    static int plays(org.andengine.a.c.a_2 sound) throws InterruptedException {
        // The sound plays on another thread, so this polls up to 100 times, 10 ms apart, about 1 s
        // in all, and returns the count it then sees, 0 if nothing played.
        for (int i = 0; i < 100 && sound.getPlayCount() == 0; i++) Thread.sleep(10);
        return sound.getPlayCount();
    }

    @Test
    public void playingALevel() throws Exception {
        Level level = new Level();
        level.game.advance(100);
        String s = level.game.screen();
        assertTrue(s, s.contains("GameScene (hidden by its modal child scene)") && s.contains("worldone/loading_screen.png"));
        s = level.until("teleport_cycle_in");
        for (int layer = 1; layer <= 8; layer++) assertTrue(s, s.contains("worldone/" + layer + ".png"));
        float portal = Level.at(s, "teleport_cycle_in")[2];
        s = level.until("player_spritesheet");
        // The portal is wider when the player appears than when it was first shown.
        assertTrue(s, Level.at(s, "teleport_cycle_in")[2] > portal);
        // The player appears within 40 px of the portal's x.
        assertEquals(Level.at(s, "teleport_cycle_in")[0], Level.at(s, "player_spritesheet")[0], 40);

        // running: the camera keeps the player in place while the level and the nearest layer pass
        level.game.advance(1500);
        s = level.game.screen();
        level.game.advance(500);
        String t = level.game.screen();
        assertEquals(Level.PLAYER_X, Level.at(t, "player_spritesheet")[0], 2);
        float passed = Level.ahead(s, "82.png") - Level.ahead(t, "82.png");
        float layer = Level.at(s, "worldone/2.png")[0] - Level.at(t, "worldone/2.png")[0];
        // The layer is 1280 px wide and wraps; for example, moving from x -1250 to -58 after a
        // wrap gives -1192 + 1280 = 88, half of a 176 px pass.
        assertEquals(passed / 2, (layer + 1280) % 1280, 2);
        // the rotating obstacle of the world's XML turns
        assertNotEquals(value(s, "82.png @\\(\\d+,395\\)", "rot="), value(t, "82.png @\\(\\d+,395\\)", "rot="), 1);

        // The short jump over the first 82 must play the low jump sound once.
        level.holdAt("82.png", 205, 200);
        level.game.advance(300);
        assertEquals(1, plays(ResourceManager.lowJumpSound));
        // a hold to the full 600 ms rolls
        level.game.advance(1000);
        level.touch(true);
        // 700 ms is past the 600 ms roll threshold; the test accepts sprite frames 66 to 77 as a
        // roll.
        level.game.advance(700);
        float frame = value(level.game.screen(), "player_spritesheet.png", "frame=");
        assertTrue("frame " + frame, frame >= 66 && frame <= 77);
        level.touch(false);
        // the jump meter charges while holding; 550 ms is a high jump
        level.runTo("predefined/1.png", 450);
        level.touch(true);
        level.game.advance(300);
        s = level.game.screen();
        // After 300 ms of holding, the meter is at frame 4 or more and more than half opaque.
        assertTrue(s, value(s, "equalizer", "frame=") >= 4 && value(s, "equalizer", "a=") > 0.5f);
        // 300 + 250 ms makes the 550 ms hold, which must carry the player more than 300 px above
        // the ground.
        level.game.advance(250);
        level.touch(false);
        level.game.advance(300);
        assertEquals(1, plays(ResourceManager.highJumpSound));
        assertTrue(Level.height(level.game.screen()) > 300);
    }
}
