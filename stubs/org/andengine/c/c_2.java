// Stand-in for AndEngine: Entity/IEntity (the scene-tree node: position, size, scale, colour, children, handlers, modifiers).
package org.andengine.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.c.a.IEntityModifier;
import org.andengine.c.c.a.a_2;
import org.andengine.c.c.d;
import org.andengine.opengl.util.GLState;

public class c_2 implements d {
    private c_2 parent;
    private final List<c_2> children = new ArrayList<>();
    private final List<org.andengine.b.b.c> updateHandlers = new ArrayList<>();
    private final List<IEntityModifier> modifiers = new ArrayList<>();
    // position is the anchor point (the centre unless d(x,y)/g(y) move the anchor)
    private float x, y, width, height;
    private float anchorX = 0.5f, anchorY = 0.5f;
    private float scaleX = 1f, scaleY = 1f, rotation;
    private float red = 1f, green = 1f, blue = 1f, alpha = 1f;
    private boolean visible = true, ignoreUpdate, culling, disposed;
    private int zIndex;
    private Object userData;

    public c_2() {
    }

    public c_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public c_2(float x, float y, float width, float height) {
        this(x, y);
        this.width = width;
        this.height = height;
    }

    // --- getters ---
    public float F() { return x; }
    public float G() { return y; }
    public float H() { return width; }
    public float J() { return height; }
    public float O() { return scaleX; }
    public float P() { return scaleY; }
    public float Q() { return alpha; }
    public float getRotation() { return rotation; }
    public List<c_2> getChildren() { return Collections.unmodifiableList(children); }
    public boolean isVisible() { return visible; }
    public int getZIndex() { return zIndex; }

    // --- setters ---
    public void d(float x) { this.x = x; }
    public void e(float y) { this.y = y; }
    public void b(float x, float y) { this.x = x; this.y = y; }
    public void f(float width) { this.width = width; }
    public void setSize(float width, float height) { this.width = width; this.height = height; }
    /** setAnchorCenterY. */
    public void g(float anchorY) { this.anchorY = anchorY; }
    /** setAnchorCenter. */
    public void d(float anchorX, float anchorY) { this.anchorX = anchorX; this.anchorY = anchorY; }
    public void h(float degrees) { rotation = degrees; }
    public void i(float scaleY) { this.scaleY = scaleY; }
    public void j(float scale) { scaleX = scale; scaleY = scale; }
    public void setScale(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; }
    public void k(float alpha) { this.alpha = alpha; }
    public void b(boolean visible) { this.visible = visible; }
    /** setCullingEnabled (nothing is drawn, so only kept). */
    public void c(boolean culling) { this.culling = culling; }
    public void d(boolean ignoreUpdate) { this.ignoreUpdate = ignoreUpdate; }
    public void a(int zIndex) { this.zIndex = zIndex; }
    /** setColor(ARGB packed int); the colour's alpha is the entity's alpha, as in AndEngine. */
    public void b(int argb) {
        alpha = ((argb >>> 24) & 0xFF) / 255f;
        red = ((argb >>> 16) & 0xFF) / 255f;
        green = ((argb >>> 8) & 0xFF) / 255f;
        blue = (argb & 0xFF) / 255f;
    }
    public void a(org.andengine.g.a.c.a_2 color) {
        red = color.getRed();
        green = color.getGreen();
        blue = color.getBlue();
        alpha = color.getAlpha();
    }
    /** setUserData. */
    public void a(Object data) { userData = data; }

    // --- tree ---
    /** setParent. */
    public void a(c_2 parent) { this.parent = parent; }

    /** attachChild. */
    public void b(c_2 child) {
        if (child.parent != null) {
            throw new IllegalStateException("pEntity '" + child.getClass().getSimpleName() + "' already has a parent: '"
                    + child.parent.getClass().getSimpleName() + "'. New parent: '" + getClass().getSimpleName() + "'!");
        }
        children.add(child);
        child.parent = this;
    }

    /** detachChild. */
    public boolean c(c_2 child) {
        if (child == null || !children.remove(child)) return false;
        child.parent = null;
        return true;
    }

    /** detachSelf. */
    public boolean S() {
        return parent != null && parent.c(this);
    }

    /** detachChildren. */
    public void T() {
        for (c_2 child : children) child.parent = null;
        children.clear();
    }

    /** sortChildren by z-index (stable). */
    public void U() {
        children.sort((p, q) -> Integer.compare(p.zIndex, q.zIndex));
    }

    /** dispose. */
    public void ae() { disposed = true; }

    // --- update handlers and modifiers ---
    public void a(org.andengine.b.b.c handler) { updateHandlers.add(handler); }
    public boolean b(org.andengine.b.b.c handler) { return updateHandlers.remove(handler); }
    /** clearUpdateHandlers. */
    public void V() { updateHandlers.clear(); }
    public void a(IEntityModifier modifier) { modifiers.add(modifier); }
    /** clearEntityModifiers. */
    public void W() { modifiers.clear(); }

    /** The per-frame update (AndEngine onUpdate): skipped while ignoreUpdate is set. */
    public void update(float secondsElapsed) {
        if (!ignoreUpdate) a(secondsElapsed);
    }

    /** onManagedUpdate: modifiers, then update handlers, then children. */
    protected void a(float secondsElapsed) {
        if (!modifiers.isEmpty()) {
            for (IEntityModifier m : new ArrayList<>(modifiers)) {
                if (!modifiers.contains(m)) continue;
                m.onUpdate(secondsElapsed, this);
                if (m.isFinished()) modifiers.remove(m);
            }
        }
        if (!updateHandlers.isEmpty()) {
            for (org.andengine.b.b.c h : new ArrayList<>(updateHandlers)) {
                if (updateHandlers.contains(h)) h.c(secondsElapsed);
            }
        }
        if (!children.isEmpty()) {
            for (c_2 child : new ArrayList<>(children)) {
                if (child.parent == this) child.update(secondsElapsed);
            }
        }
    }

    /** Draw pass (nothing is rendered): visible entities and their children; Shape runs its preDraw here. */
    public void onDraw(GLState gl, org.andengine.b.a.b camera) {
        if (!visible) return;
        a_2 background = a_2.drawing;
        if (background != null) {
            // drawn by a background (parallax step): recorded so the screen description can list it
            background.recordDrawn(this);
            a_2.drawing = null;
        }
        try {
            drawSelf(gl, camera);
            for (c_2 child : new ArrayList<>(children)) child.onDraw(gl, camera);
        } finally {
            a_2.drawing = background;
        }
    }

    protected void drawSelf(GLState gl, org.andengine.b.a.b camera) {
    }

    // --- coordinates (rotation ignored) ---
    /** Maps a point of this entity's local space (origin bottom-left) to scene space. */
    public float[] localToScene(float localX, float localY) {
        float px = x + (localX - anchorX * width) * scaleX;
        float py = y + (localY - anchorY * height) * scaleY;
        return parent == null ? new float[] {px, py} : parent.localToScene(px, py);
    }

    /** getSceneCenterCoordinates. */
    public float[] X() {
        return localToScene(width / 2, height / 2);
    }

    /** Scale on screen: own scale times the parents'. */
    public float[] getSceneScale() {
        float sx = scaleX, sy = scaleY;
        for (c_2 p = parent; p != null; p = p.parent) {
            sx *= p.scaleX;
            sy *= p.scaleY;
        }
        return new float[] {sx, sy};
    }

    /** Hit test on the scaled size around the scene centre. */
    public boolean contains(float sceneX, float sceneY) {
        float[] c = X();
        float[] s = getSceneScale();
        // Rotation is ignored, so a rotated entity is hit-tested as an upright box. AndEngine's
        // rectangular shapes test their transformed corners.
        return Math.abs(sceneX - c[0]) <= Math.abs(width * s[0]) / 2 && Math.abs(sceneY - c[1]) <= Math.abs(height * s[1]) / 2;
    }

    /** Scene point to local coordinates (origin bottom-left, unscaled). */
    public float[] sceneToLocal(float sceneX, float sceneY) {
        float[] c = X();
        float[] s = getSceneScale();
        return new float[] {s[0] == 0 ? 0 : (sceneX - c[0]) / s[0] + width / 2, s[1] == 0 ? 0 : (sceneY - c[1]) / s[1] + height / 2};
    }

    /** True when this entity and all its parents are visible. */
    public boolean isShown() {
        for (c_2 e = this; e != null; e = e.parent) {
            if (!e.visible) return false;
        }
        return true;
    }

    /** onAreaTouched (ITouchArea); buttons override it. */
    @Override
    public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
        return false;
    }

    /** Kind and content for the engine's screen description, e.g. "Sprite PlayButton gfx/x.png". */
    public String getDescription() {
        return kindAndName("Entity");
    }

    /** The kind, plus the project class's simple name when a project class extends it. */
    protected final String kindAndName(String kind) {
        Class<?> cls = getClass();
        if (cls.getName().startsWith("org.andengine.")) return kind;
        String name = cls.getSimpleName();
        return kind + " " + (name.isEmpty() ? cls.getName().substring(cls.getName().lastIndexOf('.') + 1) : name);
    }
}
