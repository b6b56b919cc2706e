package london.engineers.jumpnroll.services;

import android.content.Context;

import com.google.android.gms.games.achievement.Achievements;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import london.engineers.jumpnroll.Driver;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.util.GamePrefs;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PurchaseRefusedTest {
    @Test
    public void levelTwoLockEndsInErrorDialogAndUnlocksNothing() {
        Driver game = Driver.start(false);
        game.advance(5000);
        game.tap(640, 478);  // play
        game.advance(1000);
        game.tap(520, 600);  // no tutorial
        game.advance(2000);
        game.tap(630, 360);  // level 2 lock
        game.advance(500);
        assertTrue(game.screen().contains(
                "dialog: Error purchasing: BillingResult: Unable to buy item (response: 4:Item unavailable)\n"));
        Context context = game.activity;
        assertTrue(GamePrefs.isLevelLocked(context, 2));
        assertFalse(AdsManager.getInstance().isPurchased(AdsManager.levelTwoSku));
        assertTrue(Achievements.getUnlocked().isEmpty());
    }
}
