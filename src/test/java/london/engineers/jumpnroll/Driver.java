/*
 * Wraps a Robolectric-built GameActivity so the tests and the Play command can feed it taps, holds
 * and back presses and let game time pass on the main looper. Time always passes in slices of at
 * most FRAME_MS, and every input helper ends with two frames so the game handles the input before
 * the next call. screen() reads the current scene and the engine's description of the surface. It
 * then adds only the dialog, toasts and intents that are new since its previous call, using the
 * toasts and lastDialog fields it keeps between calls, so call it after the action whose effects
 * you want to see.
 */
package london.engineers.jumpnroll;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenes2.SceneManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives GameActivity under Robolectric as a player would: touches on its view, game time on the
 * main looper, and a text picture of the screen with the dialogs, toasts and intents since the
 * last look. Used by the start command (Play) and the tests.
 */
public class Driver {
    /**
     * Length of one frame in ms; advance splits any wait into slices of this size.
     */
    static final long FRAME_MS = 16;
    public final GameActivity activity;
    final View view;
    /**
     * Number of toasts screen() has already reported; a toast is printed only when Robolectric's
     * shown count goes above it.
     */
    int toasts;
    /**
     * The dialog screen() reported last, so the same dialog is printed once, not on every call.
     */
    Dialog lastDialog;

    Driver(GameActivity activity) {
        this.activity = activity;
        // Touches go to the engine surface held by the ResourceManager singleton, so the
        // activity's setup must already have set it.
        this.view = (View) ResourceManager.getInstance().engineSurface;
    }

    public static Driver start(boolean lowScreen) {
        // Qualifiers must be set before the activity is built: 800x480 dp landscape for the small
        // screen, otherwise 1280x720 dp.
        RuntimeEnvironment.setQualifiers(lowScreen ? "w800dp-h480dp-land-mdpi" : "w1280dp-h720dp-land-mdpi");
        return new Driver(Robolectric.buildActivity(GameActivity.class).setup().get());
    }

    /** From the start: play, close the tutorial offer, pick level n (1 or 2): its loading begins. */
    public static Driver startLevel(int n) {
        Driver game = start(false);
        // 5 s covers the splash; the tap coordinates below are screen pixels of the 1280x720
        // layout.
        game.advance(5000);
        game.tap(640, 478);
        game.advance(1000);
        game.tap(520, 600);
        game.advance(1000);
        // Level buttons are 420 px apart: n = 1 taps x 210, n = 2 taps x 630.
        game.tap(210 + 420 * (n - 1), 360);
        return game;
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Two frames between down and up, and two after, give the looper time to deliver each
        // event before the next one.
        advance(FRAME_MS * 2);
        touch(MotionEvent.ACTION_UP, x, y);
        advance(FRAME_MS * 2);
    }

    public void hold(float x, float y, long ms) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        advance(ms);
        touch(MotionEvent.ACTION_UP, x, y);
        advance(FRAME_MS * 2);
    }

    public void back() {
        activity.onBackPressed();
        advance(FRAME_MS * 2);
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current clock; a hold's up event gets a later time
        // because advance moves the clock on.
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(ev);
        ev.recycle();
    }

    public void advance(long ms) {
        // For example, advance(40) idles 16, 16 and then 8 ms, and advance(0) idles nothing.
        for (long t = 0; t < ms; t += FRAME_MS) {
            ShadowLooper.idleMainLooper(Math.min(FRAME_MS, ms - t), TimeUnit.MILLISECONDS);
        }
    }

    /** The screen as text, then the dialogs, toasts and started intents since the last call,
     * and whether the Activity is finishing. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        SceneManager scenes = SceneManager.getInstance();
        // The layer shows as "-" whenever layerVisible is false, even if a layer object is still
        // set.
        out.append("scene: ").append(name(scenes.currentScene))
                .append("  layer: ").append(scenes.layerVisible ? name(scenes.currentLayer) : "-").append('\n');
        out.append(ResourceManager.getEngine().describe(view.getWidth(), view.getHeight()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so an earlier dialog that is still open, or one
        // already dismissed, adds no line.
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            // Dialogs with a standard message view show their text; any other dialog is printed
            // through toString.
            TextView message = dialog.findViewById(android.R.id.message);
            out.append("dialog: ").append(message != null ? message.getText() : dialog.toString()).append('\n');
        }
        // When several toasts appeared since the last call, only the latest one's text is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        Intent intent;
        // getNextStartedActivity removes each intent as it returns it, so every started intent is
        // printed exactly once.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            out.append("intent: ").append(intent).append(intent.getExtras() != null ? " " + intent.getExtras() : "").append('\n');
        }
        if (activity.isFinishing()) {
            out.append("activity: finishing\n");
        }
        return out.toString();
    }

    static String name(Object o) {
        // null is printed as "-", matching the hidden-layer marker.
        return o == null ? "-" : o.getClass().getSimpleName();
    }
}
