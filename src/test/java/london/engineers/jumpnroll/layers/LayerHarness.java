/*
 * Puts a single layer on a minimal engine for layer tests. open clears the store, marks the owned
 * items, creates an Activity and engine, loads the game's resources and ads, then places the
 * supplied layer over a fresh HUD and enters it. run advances the main looper and the engine
 * together in 16 ms frames, touch and tap feed motion events at the 1280x720 surface size, and
 * screen returns the engine's text description. Subclasses must call open first, since act and
 * engine are only set there.
 */
package london.engineers.jumpnroll.layers;

import android.app.Activity;
import android.view.MotionEvent;

import com.android.vending.billing.Store;

import java.util.function.Supplier;

import org.robolectric.Robolectric;

import london.engineers.jumpnroll.graphics.components.camera.GameCamera;
import london.engineers.jumpnroll.monetization.AdsManager;
import london.engineers.jumpnroll.palette.ResourceManager;
import london.engineers.jumpnroll.scenes.BaseScene;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** A layer alone on the engine, without the Activity: the game's resources and store, the layer over a blank HUD. */
abstract class LayerHarness {
    Activity act;
    org.andengine.b.a_2 engine;

    /** Shows the layer as SceneManager.showLayer does, with the store owning the given items. */
    void open(Supplier<BaseScene> made, String... owned) {
        // Store state carries over between tests, so it is cleared before the owned items are
        // marked.
        Store.reset();
        for (String sku : owned) Store.markOwned(sku);
        act = Robolectric.buildActivity(Activity.class).setup().get();
        ResourceManager.setSurfaceSize(1280, 720);
        engine = new org.andengine.b.a_2(new GameCamera(0, 0, ResourceManager.gameHeight, ResourceManager.gameWidth));
        ResourceManager.getInstance().init(engine, act, act);
        ResourceManager.loadGameResources();
        AdsManager.getInstance().init(act);
        // Runs queued main-looper work and a few frames after ads setup, before the layer is
        // created.
        run(100);
        // The layer is created only after resources are loaded, so the supplier can use them.
        BaseScene layer = made.get();
        engine.e().a(new org.andengine.b.a.a.a_2());
        engine.e().p().a(layer, false, false, true);
        layer.a(engine.e());
        layer.enter();
        // 1.5 s of frames lets the layer finish entering before assertions read the screen.
        run(1500);
    }

    void run(long ms) {
        // Idles the main looper before each engine step so UI work posted by the previous frame
        // runs first. The count rounds up to whole frames: a 100 ms call steps at 100, 84, 68, 52,
        // 36, 20 and 4, which is 7 frames.
        for (; ms > 0; ms -= 16) {
            shadowOf(getMainLooper()).idle();
            engine.step();
        }
    }

    void touch(int action, float x, float y) {
        // The event has zero down and event times, and the 1280x720 size is passed with it, so x
        // and y are surface pixels.
        engine.onTouch(MotionEvent.obtain(0, 0, action, x, y, 0), 1280, 720);
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // Down and up are sent back to back, then half a second runs so the effect shows in the
        // next screen().
        run(500);
    }

    String screen() {
        return engine.describe(1280, 720);
    }
}
