/*
 * Tests GameProgress, a singleton kept in progress across tests, against the Play Games classes it
 * calls. It covers sign-in with no client, with one not yet connected and with one connected, and
 * unlocks and score submits that only count after client.b(). It also covers the achievement load
 * callback, built through MonetizationRulesTest.make. Before each test, setUp resets Achievements
 * and Leaderboards and reinitialises ResourceManager with a fresh activity.
 */
package london.engineers.jumpnroll.services;

import android.app.Activity;

import com.google.android.gms.common.api.n;
import com.google.android.gms.common.api.z;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.achievement.d;
import com.google.android.gms.games.c.Leaderboards;
import com.google.android.gms.games.c_2;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** GameProgress and its Play Games load callbacks. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterRulesTest {
    Activity activity;
    GameProgress progress = GameProgress.getInstance();

    @Before
    public void setUp() {
        Achievements.reset();
        Leaderboards.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResourceManager.getInstance().init(null, activity, activity.getApplicationContext());
    }

    /**
     * Resource strings carry the achievement and leaderboard ids that the assertions compare.
     */
    String id(int res) {
        return activity.getString(res);
    }

    @Test
    public void signInConnectsFirstThenOpensTheLeaderboard() {
        progress.setApiClient(null);
        progress.signIn();
        assertEquals(id(R.string.game_center_unavailable_error), ShadowToast.getTextOfLatestToast());

        progress.setApiClient(new n(activity, progress::onConnected));
        progress.signIn();
        assertEquals(id(R.string.connecting_to_game_service), ShadowToast.getTextOfLatestToast());
        assertTrue(progress.isActive());
        // While connecting, signIn only toasts and sets active; nothing starts until the looper
        // runs onConnected.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        ShadowLooper.idleMainLooper();
        assertFalse(progress.isActive());
        progress.signIn();  // connected now: straight to the leaderboard
        assertEquals(2, ShadowToast.shownToastCount());
        // Over the two sign-ins, two leaderboard activities are started, each with request code
        // 3421 and the leaderboard id, and the second sign-in shows no toast.
        for (int i = 0; i < 2; i++) {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(3421, started.requestCode);
            assertEquals(id(R.string.leaderboard_id), started.intent.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));
        }
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void finishedLevelsUnlockAchievementsAndSubmitOnlyWhenConnected() {
        n client = new n(activity, null);
        progress.setApiClient(client);
        progress.unlockAchievements(1);
        progress.submitScore(100);
        // Before client.b(), the unlock and the 100 score leave nothing behind; the leaderboard
        // later holds only 150.
        assertTrue(Achievements.getUnlocked().isEmpty());
        client.b();
        // Levels 1 and 2 each unlock the next level's achievement and then their own completion.
        // Level 3 unlocks only its completion and level 4 nothing, giving five ids in the order
        // the assertion fixes.
        for (int level = 1; level <= 4; level++) {
            progress.unlockAchievements(level);
        }
        progress.submitScore(150);
        assertEquals(List.of(id(R.string.achievement_level_two_unlocked), id(R.string.achievement_completed_level_one),
                id(R.string.achievement_level_three_unlocked), id(R.string.achievement_completed_level_two),
                id(R.string.achievement_completed_level_three)), List.copyOf(Achievements.getUnlocked()));
        assertEquals(150L, (long) Leaderboards.getScore(id(R.string.leaderboard_id)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void onlyAnUnlockedLevelTwoAchievementUnlocksAndLoadsRunOnce() throws Exception {
        String levelTwo = id(R.string.achievement_level_two_unlocked);
        Achievement revealed = new Achievement() {
            public String b() {
                return levelTwo;
            }

            public int m() {
                return Achievement.STATE_REVEALED;
            }
        };
        // The load callback, built with progress, sees only a revealed, not unlocked, level-two
        // achievement. So level 2 stays locked, though achievements count as loaded.
        z<d> load = (z<d>) MonetizationRulesTest.make("gamecenter.AchievementLoadCallback", progress);
        load.a(new d(List.of(revealed)));
        assertTrue(GamePrefs.isLevelLocked(activity, 2));
        assertTrue(GamePrefs.areAchievementsLoaded(activity));

        n client = new n(activity, progress::onConnected);
        progress.setApiClient(client);
        client.b();
        c_2.g.a(client, levelTwo);
        c_2.j.a(client, id(R.string.leaderboard_id), 250);
        // The achievement and the 250 score are placed only after that first load, and the looper
        // runs. Yet level 2 stays locked and level 1's best stays 0, so no second load is
        // expected.
        ShadowLooper.idleMainLooper();
        assertTrue(GamePrefs.isLevelLocked(activity, 2));
        assertEquals(0, GamePrefs.getMaxScore(activity, 1));
    }
}
