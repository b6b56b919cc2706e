/*
 * Helpers that take a Driver through the steps most game tests share. level starts a chosen level
 * and lets it run, untilResult plays on until the result layer is in, and worldMusic reads the
 * level music's k() flag; tests call level first and pass its Driver to untilResult.
 */
package london.engineers.jumpnroll.layers;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenes.ResultScene;
import london.engineers.jumpnroll.scenes2.SceneManager;

/** What a player does to get into a level and to its result. */
final class GameSteps {
    /** From the start: play, close the tutorial offer, pick the level (1 or 2), let it begin. */
    static Driver level(int n) {
        Driver game = Driver.startLevel(n);
        // Three seconds of game time pass before the Driver is returned, so tests begin with the
        // level already running.
        game.advance(3000);
        return game;
    }

    /** Runs without jumping until the player hits an obstacle and the result layer has come in. */
    static void untilResult(Driver game) {
        // Polls SceneManager's current layer in one-second steps and gives up after 60 steps (one
        // minute of game time), so a run that never ends cannot hang the test.
        for (int s = 0; s < 60 && !(SceneManager.getInstance().currentLayer instanceof ResultScene); s++) {
            game.advance(1000);
        }
        // Two more seconds let the result layer finish coming in after it becomes current, so its
        // buttons are in place for taps.
        game.advance(2000);
    }

    static boolean worldMusic() {
        // Looks the music up under "WorldMusic" and returns its k() flag, which the tests expect
        // to be false while the game is paused.
        return ResourceManager.musicByName.get("WorldMusic").k();
    }
}
