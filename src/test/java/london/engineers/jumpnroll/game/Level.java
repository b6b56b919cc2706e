/*
 * Gives the level tests a Driver already started on level 1, plus helpers that read entity
 * positions from Driver.screen's text using AT. until and runTo let game time pass in 16 ms frames
 * until the screen shows something. holdAt and touch press the middle of the screen, and height
 * and peak measure how far the player's feet are above the ground layer. All positions are screen
 * pixels, so a distance ahead is measured from PLAYER_X, where the camera keeps the player.
 */
package london.engineers.jumpnroll.game;

import android.view.MotionEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import london.engineers.jumpnroll.Driver;

/** Level 1 played from the start as a player would, with positions read off the screen text. */
final class Level {
    /** Where the camera keeps the running player, in screen pixels. */
    static final int PLAYER_X = 213;
    /**
     * Matches "@(x,y) WxH" on an entity line; x and y may be negative, width and height may not,
     * and groups 1 to 4 are x, y, width and height.
     */
    private static final Pattern AT = Pattern.compile("@\\((-?\\d+),(-?\\d+)\\) (\\d+)x(\\d+)");
    /** Play, close the tutorial offer, pick level 1: its loading screen comes up. */
    final Driver game = Driver.startLevel(1);

    /** Lets game time pass until the screen shows text. */
    String until(String text) {
        // 1500 frames of 16 ms are 24 s of game time; after that it fails with the last screen in
        // the message.
        for (int i = 0; i < 1500; i++) {
            String s = game.screen();
            if (s.contains(text)) return s;
            game.advance(16);
        }
        throw new AssertionError(text + " never shown\n" + game.screen());
    }

    /** {x, y, width, height} on screen of the first entity whose line has key. */
    static float[] at(String screen, String key) {
        for (String line : screen.split("\n")) {
            Matcher m = AT.matcher(line);
            // The first line holding key and a position wins, so when there are several copies,
            // the order of the screen text decides.
            if (line.contains(key) && m.find()) {
                return new float[] {Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2)),
                        Float.parseFloat(m.group(3)), Float.parseFloat(m.group(4))};
            }
        }
        throw new AssertionError(key + " not on screen\n" + screen);
    }

    /** Screen x of the nearest entity with key ahead of the player. */
    static float ahead(String screen, String key) {
        float best = Float.MAX_VALUE;
        for (String line : screen.split("\n")) {
            Matcher m = AT.matcher(line);
            // Only entities strictly right of PLAYER_X count; when none is ahead, the result is
            // Float.MAX_VALUE.
            if (line.contains(key) && m.find() && Float.parseFloat(m.group(1)) > PLAYER_X) {
                best = Math.min(best, Float.parseFloat(m.group(1)));
            }
        }
        return best;
    }

    /** How high the player's feet are above the ground top (ground 128 px, player 128 px tall). */
    static float height(String screen) {
        // Screen y grows downward: with the player's y 128 px above the ground layer's, the height
        // is 0, meaning standing.
        return at(screen, "worldone/1.png")[1] - at(screen, "player_spritesheet")[1] - 128;
    }

    /** Runs on until the nearest key is dist px ahead of the player. */
    void runTo(String key, float dist) {
        while (ahead(game.screen(), key) - PLAYER_X > dist) game.advance(16);
    }

    /** Holds for ms once key is dist px ahead. */
    void holdAt(String key, float dist, long ms) {
        // runTo re-reads the screen every frame; with dist 205 and PLAYER_X 213, it stops once the
        // key's x is at most 418.
        runTo(key, dist);
        // (640, 400) is near the middle of the 1280x720 screen; hold adds two frames after the
        // release.
        game.hold(640, 400, ms);
    }

    /** The highest the player gets during the next ms. */
    float peak(long ms) {
        float top = 0;
        // Samples once per 16 ms frame, so a peak between samples is missed; the result is never
        // below 0, and it is 0 when ms is 0 or less.
        for (long t = 0; t < ms; t += 16) {
            game.advance(16);
            top = Math.max(top, height(game.screen()));
        }
        return top;
    }

    /** A finger going down (true) or up on the middle of the screen. */
    void touch(boolean down) {
        game.touch(down ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 640, 400);
    }
}
