// Stand-in for AndEngine: Engine (the update loop on the main looper, the scene, camera, managers and touch routing).
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.andengine.b.a.b;
import org.andengine.c.c_2;
import org.andengine.c.c.e;
import org.andengine.opengl.util.GLState;

public class a_2 {
    private static final long STEP_DELAY_MS = 16;
    /**
     * Every step hands the update handlers, scene and camera this fixed time, whatever time has
     * really passed; AndEngine's engine hands them the time measured since its last update.
     */
    private static final float STEP_SECONDS = 1f / 60f;

    private final b camera;
    private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
    private final org.andengine.opengl.c.f textureManager = new org.andengine.opengl.c.f();
    private final org.andengine.opengl.a.FontManager fontManager = new org.andengine.opengl.a.FontManager();
    private final org.andengine.a.c.SoundManager soundManager = new org.andengine.a.c.SoundManager();
    private final org.andengine.a.b.MusicManager musicManager = new org.andengine.a.b.MusicManager();
    private final GLState glState = new GLState();
    private final List<org.andengine.b.b.c> updateHandlers = new ArrayList<>();
    private final List<Runnable> pending = new ArrayList<>();
    private final Runnable stepRunnable = this::loop;
    private Handler handler;
    private boolean running;
    private e scene;

    public a_2(b camera) {
        this.camera = camera;
    }

    /** getCamera. */
    public b e() { return camera; }
    /** getVertexBufferObjectManager. */
    public org.andengine.opengl.d.e g() { return vertexBufferObjectManager; }
    /** getTextureManager. */
    public org.andengine.opengl.c.f h() { return textureManager; }
    /** getFontManager. */
    public org.andengine.opengl.a.FontManager i() { return fontManager; }
    /** getSoundManager. */
    public org.andengine.a.c.SoundManager j() { return soundManager; }
    /** getMusicManager. */
    public org.andengine.a.b.MusicManager k() { return musicManager; }

    /** setScene. */
    public void a(e scene) { this.scene = scene; }

    /** registerUpdateHandler. */
    public void a(org.andengine.b.b.c handler) { updateHandlers.add(handler); }
    /** unregisterUpdateHandler. */
    public void b(org.andengine.b.b.c handler) { updateHandlers.remove(handler); }

    /** runOnUpdateThread: queued, run at the start of the next step. */
    public void a(Runnable runnable) {
        a(runnable, false);
    }

    /** runOnUpdateThread(runnable, onlyWhenEngineRunning): queued either way, run at the start of the next step. */
    public void a(Runnable runnable, boolean onlyWhenEngineRunning) {
        synchronized (pending) {
            pending.add(runnable);
        }
    }

    /** Starts the update loop on the main looper: one step every 16 ms, each advancing 1/60 s. */
    public synchronized void start() {
        if (running) return;
        running = true;
        // Steps run on the main looper here; AndEngine runs its updates on an update thread of its
        // own.
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(stepRunnable, STEP_DELAY_MS);
    }

    public synchronized void stop() {
        running = false;
        if (handler != null) handler.removeCallbacks(stepRunnable);
    }

    private void loop() {
        if (!running) return;
        handler.postDelayed(stepRunnable, STEP_DELAY_MS);
        step();
    }

    /** One engine step: queued runnables, update handlers, scene, camera, HUD; then the draw pass. */
    public void step() {
        List<Runnable> runnables;
        synchronized (pending) {
            runnables = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : runnables) r.run();
        for (org.andengine.b.b.c h : new ArrayList<>(updateHandlers)) {
            if (updateHandlers.contains(h)) h.c(STEP_SECONDS);
        }
        if (scene != null) scene.update(STEP_SECONDS);
        camera.onUpdate(STEP_SECONDS);
        org.andengine.b.a.a.a_2 hud = camera.p();
        if (hud != null) hud.update(STEP_SECONDS);
        // Drawing happens inside the same step here, while in AndEngine the GL renderer draws the
        // scene and HUD on its own thread, apart from the updates.
        if (scene != null) scene.onDraw(glState, camera);
        if (hud != null) hud.onDraw(glState, camera);
    }

    // --- touch ---
    /**
     * A touch on the render surface (pixels, y down) mapped through the camera rectangle: the HUD (and
     * its child scene) gets it first, then the scene (and its child scenes).
     */
    public boolean onTouch(MotionEvent event, int surfaceWidth, int surfaceHeight) {
        float w = surfaceWidth > 0 ? surfaceWidth : camera.getWidth();
        float h = surfaceHeight > 0 ? surfaceHeight : camera.getHeight();
        int action = event.getActionMasked();
        int index = 0;
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            index = event.getActionIndex();
            action = action == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
        }
        float sceneX = camera.getXMin() + event.getX(index) / w * camera.getWidth();
        float sceneY = camera.getYMin() + (1f - event.getY(index) / h) * camera.getHeight();
        org.andengine.b.a.a.a_2 hud = camera.p();
        if (hud != null && hud.dispatchTouch(new org.andengine.e.b.a_2(action, sceneX, sceneY, event))) return true;
        return scene != null && scene.dispatchTouch(new org.andengine.e.b.a_2(action, sceneX, sceneY, event));
    }

    // --- screen description ---
    /**
     * What the screen shows, as text: the scene, its background and child scenes, then the HUD; one line
     * per visible entity, indented by depth, with its centre in surface pixels (x right, y down), its
     * size on screen and alpha.
     */
    public String describe(int surfaceWidth, int surfaceHeight) {
        float w = surfaceWidth > 0 ? surfaceWidth : camera.getWidth();
        float h = surfaceHeight > 0 ? surfaceHeight : camera.getHeight();
        StringBuilder out = new StringBuilder();
        if (scene == null) out.append("(no scene)\n");
        else describeScene(out, scene, 0, false, w, h);
        org.andengine.b.a.a.a_2 hud = camera.p();
        if (hud != null) describeScene(out, hud, 0, true, w, h);
        return out.toString();
    }

    private void describeScene(StringBuilder out, e s, int depth, boolean cameraFixed, float w, float h) {
        cameraFixed |= s instanceof org.andengine.c.c.CameraScene;
        indent(out, depth).append(s.getDescription());
        if (!s.isVisible()) {
            out.append(" (invisible)\n");
            return;
        }
        e child = s.at();
        boolean hidden = child != null && s.isChildSceneModalDraw();
        out.append(hidden ? " (hidden by its modal child scene)\n" : "\n");
        if (!hidden) {
            org.andengine.c.c.a.a_2 bg = s.getBackground();
            if (bg != null && s.isBackgroundEnabled()) {
                float[] c = bg.getColor();
                String name = bg.getClass().getName();
                indent(out, depth + 1).append("Background").append(name.startsWith("org.andengine.") ? "" : " " + name.substring(name.lastIndexOf('.') + 1))
                        .append(String.format(Locale.US, " rgb=%.2f,%.2f,%.2f", c[0], c[1], c[2])).append('\n');
                List<c_2> drawn = bg.getDrawnEntities();
                for (int i = 0; i < drawn.size(); i++) {
                    // described where it was drawn, then put back
                    c_2 entity = drawn.get(i);
                    float x = entity.F(), y = entity.G();
                    entity.b(bg.getDrawnPosition(i)[0], bg.getDrawnPosition(i)[1]);
                    describeEntity(out, entity, depth + 2, true, w, h);
                    entity.b(x, y);
                }
            }
            for (c_2 entity : s.getChildren()) describeEntity(out, entity, depth + 1, cameraFixed, w, h);
        }
        if (child != null) {
            indent(out, depth + 1).append(String.format(Locale.US, "child scene (modal draw=%b update=%b touch=%b):\n",
                    s.isChildSceneModalDraw(), s.isChildSceneModalUpdate(), s.isChildSceneModalTouch()));
            describeScene(out, child, depth + 1, cameraFixed, w, h);
        }
    }

    private void describeEntity(StringBuilder out, c_2 entity, int depth, boolean cameraFixed, float w, float h) {
        if (!entity.isVisible()) return;
        if (entity instanceof e) {
            describeScene(out, (e) entity, depth, cameraFixed, w, h);
            return;
        }
        float[] c = entity.X();
        float[] s = entity.getSceneScale();
        float x0 = cameraFixed ? 0 : camera.getXMin(), y0 = cameraFixed ? 0 : camera.getYMin();
        float px = (c[0] - x0) / camera.getWidth() * w;
        float py = (1f - (c[1] - y0) / camera.getHeight()) * h;
        float sw = Math.abs(entity.H() * s[0]) / camera.getWidth() * w;
        float sh = Math.abs(entity.J() * s[1]) / camera.getHeight() * h;
        indent(out, depth).append(entity.getDescription())
                .append(String.format(Locale.US, " @(%d,%d) %dx%d a=%.2f", Math.round(px), Math.round(py), Math.round(sw), Math.round(sh), entity.Q()));
        if (entity.getRotation() != 0) out.append(String.format(Locale.US, " rot=%.0f", entity.getRotation()));
        out.append('\n');
        for (c_2 child : entity.getChildren()) describeEntity(out, child, depth + 1, cameraFixed, w, h);
    }

    private static StringBuilder indent(StringBuilder out, int depth) {
        for (int d = 0; d < depth; d++) out.append("  ");
        return out;
    }
}
