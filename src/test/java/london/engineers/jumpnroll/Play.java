/*
 * Runs an interactive session as a JUnit test, so the game gets the Android environment that
 * Robolectric sets up. main runs the nested Session through JUnitCore. Session reads commands from
 * standard input until end of input and prints the screen after each command. The exit status is 0
 * only if the session ends without a failure; a command with a missing or malformed number throws
 * and fails it.
 */
package london.engineers.jumpnroll;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric and plays it from standard input, one command a line:
 * tap X Y, hold X Y MS, wait S, back, screen. After each command it prints what the screen shows.
 * -Dscreen=low starts it on a small screen (gfx/low).
 */
public class Play {
    public static void main(String[] args) {
        // Going through JUnitCore lets RobolectricTestRunner build the Android environment, which
        // a plain main method would not have.
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void play() throws Exception {
            Driver game = Driver.start("low".equals(System.getProperty("screen")));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                // A blank line splits to one empty word, so it is skipped below along with lines
                // starting with #.
                String[] w = line.trim().split("\\s+");
                if (w[0].isEmpty() || w[0].startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line.trim());
                switch (w[0]) {
                    case "tap":
                        game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                        break;
                    case "hold":
                        game.hold(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Long.parseLong(w[3]));
                        break;
                    case "wait":
                        // wait takes seconds and may be fractional: "wait 1.5" advances 1500 ms.
                        game.advance((long) (Double.parseDouble(w[1]) * 1000));
                        break;
                    case "back":
                        game.back();
                        break;
                    // screen changes nothing, so only the print after the switch runs.
                    case "screen":
                        break;
                    default:
                        System.out.println("unknown command: " + w[0]);
                        // continue skips the screen print for an unknown command.
                        continue;
                }
                System.out.println(game.screen());
            }
        }
    }
}
