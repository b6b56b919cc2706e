/*
 * Places the level-two achievement and a leaderboard score of 250 through a client created before
 * the game, then starts the game. It checks that auto sign-in brought both back into GamePrefs:
 * achievements loaded, level 2 unlocked, and the score spread over the level slots.
 */
package london.engineers.jumpnroll.services;

import android.content.Context;

import com.google.android.gms.common.api.n;
import com.google.android.gms.games.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.util.GamePrefs;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GameServicesStartTest {
    @Test
    public void autoSignInRestoresLevelTwoAndScores() {
        // what an earlier install left on Play Games
        Context app = RuntimeEnvironment.getApplication();
        n earlier = new n(app, null);
        earlier.b();
        c_2.g.a(earlier, app.getString(R.string.achievement_level_two_unlocked));
        c_2.j.a(earlier, app.getString(R.string.leaderboard_id), 250);

        Driver game = Driver.start(false);
        game.advance(1000);
        assertFalse(GameProgress.getInstance().isActive());
        assertTrue(GamePrefs.areAchievementsLoaded(app));
        assertFalse(GamePrefs.isLevelLocked(app, 2));
        // The 250 is expected back as 100 + 100 + 50 + 0 for levels 1 to 4, the same for best and
        // latest score.
        int[] slots = {100, 100, 50, 0};
        for (int level = 1; level <= 4; level++) {
            assertEquals(slots[level - 1], GamePrefs.getMaxScore(app, level));
            assertEquals(slots[level - 1], GamePrefs.getLatestScore(app, level));
        }
    }
}
