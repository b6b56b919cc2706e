/*
 * Tests parts of the result layer on their own. The first test opens ResultScene through
 * LayerHarness with reveal mode owned, taps the eye, drags across the screen and checks that
 * engine.e().n() moved. The second builds the screenshot callback by reflection, hands it a
 * failure, and checks that a toast appears instead of a share.
 */
package london.engineers.jumpnroll.layers;

import android.app.Activity;
import android.view.MotionEvent;

import java.io.IOException;
import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.gamecenter.GameProgress;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenebase.ManagedScene;
import london.engineers.jumpnroll.scenes.ResultScene;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The result layer's rules: the eye in and out of owned reveal mode, and a failed screen capture. */
@RunWith(RobolectricTestRunner.class)
public class ResultRulesTest extends LayerHarness {
    @Test
    public void ownedRevealScrollsTheLevelInsteadOfOfferingIt() {
        GameProgress.getInstance().setLevel(1);
        // ResultScene's single instance is shown with the reveal sku owned from the start.
        open(ResultScene::getInstance, AdsManager.levelRevealSku);
        tap(1200, 80);
        String s = screen();
        assertFalse(s, s.contains("PurchaseButton") || s.contains("black_score_box.png"));
        // In owned reveal mode the score box and purchase button are gone, and a control at 0.55
        // alpha sits at the screen centre.
        assertTrue(s, s.contains("scene_reveal_control.png @(640,360) 220x220 a=0.55"));
        float x = engine.e().n();
        touch(MotionEvent.ACTION_DOWN, 900, 400);
        // The drag runs left in ten 60 px moves, from x 900 to 300, or 600 px in all; the check
        // wants n() to have grown by more than 300.
        for (int i = 1; i <= 10; i++) touch(MotionEvent.ACTION_MOVE, 900 - 60 * i, 400);
        touch(MotionEvent.ACTION_UP, 300, 400);
        run(100);
        assertTrue(engine.e().n() + " after " + x, engine.e().n() > x + 300);

        // A second tap on the eye leaves reveal mode and brings the score box back.
        tap(1200, 80);
        assertTrue(screen(), screen().contains("black_score_box.png"));
    }

    @Test
    public void failedCaptureToastsInsteadOfSharing() throws Exception {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        // No engine is built for this test; ResourceManager is given only the activity.
        ResourceManager.getInstance().init(null, act, act);
        // ScreenshotCallback is looked up by name, opened with setAccessible, and built with a
        // null ManagedScene.
        Constructor<?> callback = Class.forName("london.engineers.jumpnroll.scenebase.ScreenshotCallback")
                .getDeclaredConstructor(ManagedScene.class);
        callback.setAccessible(true);
        ((org.andengine.c.g.b) callback.newInstance((Object) null)).a("Screen_1.png", new IOException("No space left"));
        shadowOf(getMainLooper()).idle();
        assertEquals(act.getString(R.string.screen_shoot_capture_error), ShadowToast.getTextOfLatestToast());
        // No share chooser is started after a failed capture.
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
