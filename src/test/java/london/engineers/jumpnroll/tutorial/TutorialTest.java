/*
 * Plays the tutorial through the Driver as a user would, reading game state only from the
 * game.screen() text. frame advances 16 ms and records each new hint, waitFor plays until a hint
 * is fully shown, and holdAt waits for an obstacle to reach a screen x before holding. The final
 * hint list checks that every step and each praise between them came in order, and that finishing
 * lands on the level menu.
 */
package london.engineers.jumpnroll.tutorial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.palette.ResourceManager;

import static org.junit.Assert.*;

/** The tutorial played from the main menu through every step to the exit teleport. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    /**
     * Matches text such as CompletionSprite "..." shown=a/b. Group 1 is the hint, and groups 2 and
     * 3 are equal once all of it is shown.
     */
    static final Pattern HINT = Pattern.compile("CompletionSprite \"([^\"]*)\" shown=(\\d+)/(\\d+)");
    Driver game;
    List<String> hints = new ArrayList<>();
    String screen;

    void frame() {
        game.advance(16);
        screen = game.screen();
        Matcher m = HINT.matcher(screen);
        // A hint is recorded only when it differs from the last one, so the same text across
        // frames counts once. A praise repeated after another hint counts again, as "Awesome!"
        // does three times.
        if (m.find() && (hints.isEmpty() || !hints.get(hints.size() - 1).equals(m.group(1)))) {
            hints.add(m.group(1));
        }
    }

    /** Plays on until the hint starting with text is fully shown. */
    void waitFor(String text) {
        // Gives up after 1000 frames, 16 seconds of game time, and fails listing the hints seen so
        // far.
        for (int i = 0; i < 1000; i++) {
            frame();
            Matcher m = HINT.matcher(screen);
            if (m.find() && m.group(1).startsWith(text) && m.group(2).equals(m.group(3))) {
                return;
            }
        }
        fail(text + " never came; hints: " + hints);
    }

    /** Holds once the newest obstacle drawn from png, ahead of the player (x 213), comes to screen x. */
    void holdAt(String png, int x, long ms) {
        Pattern p = Pattern.compile(Pattern.quote(png) + " @\\((-?\\d+),");
        // newest starts at -1 so the loop runs at least once. It ends only when that png's largest
        // x is past 213 and at most x, meaning the obstacle is ahead of the player and close
        // enough.
        for (int newest = -1, i = 0; newest <= 213 || newest > x; i++) {
            assertTrue(png + " never came to " + x, i < 1000);
            frame();
            newest = -1;
            for (Matcher m = p.matcher(screen); m.find(); ) {
                newest = Math.max(newest, Integer.parseInt(m.group(1)));
            }
        }
        game.hold(640, 400, ms);
    }

    @Test
    public void playsThroughToTheLevelSelect() {
        game = Driver.start(false);
        game.advance(5000);
        game.tap(640, 478); // the tutorial offer
        game.tap(760, 600); // its check starts the tutorial on level 1, the menu music off
        waitFor("Hold your finger");
        assertTrue(screen, screen.startsWith("scene: TutorialGameScene  layer: -"));
        assertEquals(1, GameProgress.getInstance().getLevel());
        assertFalse(ResourceManager.musicByName.get("MenuMusic").k());
        game.hold(640, 400, 900); // roll
        waitFor("Tap and release");
        game.hold(640, 400, 150);
        waitFor("Hold a little longer");
        game.hold(640, 400, 350);
        waitFor("Hold even longer");
        game.hold(640, 400, 550);
        waitFor("Jump, then hold");
        game.hold(640, 400, 550);
        game.hold(640, 400, 700); // rolls in the air
        waitFor("Make a small jump");
        holdAt("d/82.png", 430, 250);
        waitFor("Make a medium jump");
        holdAt("d/1.png", 508, 350);
        waitFor("Make a high jump");
        holdAt("d/16.png", 664, 550);
        waitFor("Jump over the block");
        holdAt("d/1.png", 508, 350);
        game.hold(640, 400, 2000); // rolls through the wall
        waitFor("Run into the teleport");
        // The exit returns to MainMenuScene within up to 600 frames. Another second then lets the
        // level menu layer open with level 1's button.
        for (int i = 0; i < 600 && !screen.startsWith("scene: MainMenuScene"); i++) {
            frame();
        }
        game.advance(1000);
        screen = game.screen();
        assertTrue(screen, screen.startsWith("scene: MainMenuScene  layer: LevelMenuScene"));
        assertTrue(screen, screen.contains("LevelButton gfx/normal/menu/level_chooser_1.png"));
        assertEquals(Arrays.asList("Welcome to Jump n Roll! Let's learn the moves.",
                "Hold your finger on the screen to roll.", "Well done!",
                "Tap and release quickly for a small jump.", "Great!",
                "Hold a little longer for a medium jump.", "Nice!",
                "Hold even longer for a high jump.", "Awesome!",
                "Jump, then hold again in the air to roll.", "Great job!",
                "Now roll once more, then get ready for obstacles.",
                "Make a small jump over the block.", "Awesome!",
                "Make a medium jump over the block.", "Bravo!",
                "Make a high jump over the tall block.", "You rock!",
                "Jump over the block, then roll through the wall.", "Awesome!",
                "Run into the teleport to finish.", "Well done!"), hints);
    }
}
