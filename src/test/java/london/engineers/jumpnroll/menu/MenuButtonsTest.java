/*
 * Presses the main menu buttons and checks the intents they start. Share sends plain text with the
 * share_app_message string and logs a ShareEvent. Leaderboard shows a connecting toast, then
 * starts for result. Rate opens the store link, or falls back to a web page when only a browser
 * can resolve. New game opens the tutorial scene on level 1 with MenuMusic's k() false.
 */
package london.engineers.jumpnroll.menu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.util.GamePrefs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuButtonsTest {
    @Test
    public void shareRateLeaderboardAndNewGame() {
        Context app = RuntimeEnvironment.getApplication();
        // Auto-login is off, so the leaderboard tap has to connect first and shows the connecting
        // toast.
        GamePrefs.setGameCenterAutoLogin(app, false);
        Driver game = Driver.start(false);
        game.advance(5000);
        ShadowActivity started = shadowOf(game.activity);

        game.tap(120, 360);  // share
        Intent chooser = started.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(app.getString(R.string.share_app_message), share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(ShadowLog.getLogsForTag("Answers").stream()
                .anyMatch(l -> l.msg.equals("ShareEvent{method=Location - Main Menu}")));

        game.tap(1160, 120);  // leaderboard: connects first
        assertEquals(app.getString(R.string.connecting_to_game_service), ShadowToast.getTextOfLatestToast());
        // 100 ms lets the connection finish before the leaderboard start is checked.
        game.advance(100);
        assertEquals(3421, started.getNextStartedActivityForResult().requestCode);

        game.tap(120, 600);  // rate
        assertEquals("market://details?id=london.engineers.jumpnroll", started.getNextStartedActivity().getDataString());
        String web = "http://play.google.com/store/apps/details?id=london.engineers.jumpnroll";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The browser is registered only for the web-page intent. With checkActivities(true),
        // Robolectric's startActivity throws ActivityNotFoundException for the store link, and the
        // button falls back to the web address.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(game.activity.getApplication()).checkActivities(true);  // only a browser, no store app
        game.tap(120, 600);
        assertEquals(web, started.getNextStartedActivity().getDataString());
        // Turned off again so that later starts are not checked for a handler.
        shadowOf(game.activity.getApplication()).checkActivities(false);

        game.tap(1160, 360);  // new game
        game.advance(3000);
        // New game goes to the tutorial scene, not to level select, with the level set to 1.
        assertTrue(game.screen().startsWith("scene: TutorialGameScene  layer: -"));
        assertEquals(1, GameProgress.getInstance().getLevel());
        assertFalse(ResourceManager.musicByName.get("MenuMusic").k());
    }
}
