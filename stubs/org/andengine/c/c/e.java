// Stand-in for AndEngine: Scene (root entity with background, child scene, touch areas and scene touch listener).
package org.andengine.c.c;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.c.c_2;
import org.andengine.c.c.a.a_2;
import org.andengine.opengl.util.GLState;

public class e extends c_2 {
    private a_2 background = new a_2(0f, 0f, 0f);
    private boolean backgroundEnabled = true;
    private e childScene;
    private boolean childModalDraw, childModalUpdate, childModalTouch;
    private final List<d> touchAreas = new ArrayList<>();
    private c sceneTouchListener;
    private boolean bindAreaOnDown, bindAreaOnMove, bindListenerOnDown;
    private d boundArea;
    private boolean listenerBound;

    public e() {
    }

    // --- touch areas and listener ---
    /** registerTouchArea. */
    public void a(d area) { touchAreas.add(area); }
    /** unregisterTouchArea. */
    public boolean b(d area) {
        if (boundArea == area) boundArea = null;
        return touchAreas.remove(area);
    }
    /** clearTouchAreas. */
    public void av() {
        touchAreas.clear();
        boundArea = null;
    }
    /** setOnSceneTouchListener (null clears). */
    public void a(c listener) { sceneTouchListener = listener; }
    /** setTouchAreaBindingOnActionDownEnabled. */
    public void g(boolean enabled) { bindAreaOnDown = enabled; }
    /** setTouchAreaBindingOnActionMoveEnabled. */
    public void h(boolean enabled) { bindAreaOnMove = enabled; }
    /** setOnSceneTouchListenerBindingOnActionDownEnabled. */
    public void i(boolean enabled) { bindListenerOnDown = enabled; }

    // --- background ---
    /** setBackground. */
    public void a(a_2 background) { this.background = background; }
    /** setBackgroundEnabled. */
    public void f(boolean enabled) { backgroundEnabled = enabled; }
    public a_2 getBackground() { return background; }
    public boolean isBackgroundEnabled() { return backgroundEnabled; }

    // --- child scene ---
    /** setChildScene (not modal). */
    public void a(e child) { a(child, false, false, false); }
    /** setChildScene(scene, modalDraw, modalUpdate, modalTouch). */
    public void a(e child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        childScene = child;
        childModalDraw = modalDraw;
        childModalUpdate = modalUpdate;
        childModalTouch = modalTouch;
    }
    /** hasChildScene. */
    public boolean as() { return childScene != null; }
    /** getChildScene. */
    public e at() { return childScene; }
    /** clearChildScene. */
    public void au() {
        childScene = null;
    }
    public boolean isChildSceneModalDraw() { return childModalDraw; }
    public boolean isChildSceneModalUpdate() { return childModalUpdate; }
    public boolean isChildSceneModalTouch() { return childModalTouch; }

    // --- update and draw ---
    @Override
    protected void a(float secondsElapsed) {
        if (childScene == null || !childModalUpdate) {
            if (background != null) background.c(secondsElapsed);
            super.a(secondsElapsed);
        }
        if (childScene != null) childScene.update(secondsElapsed);
    }

    @Override
    public void onDraw(GLState gl, org.andengine.b.a.b camera) {
        if (childScene == null || !childModalDraw) {
            if (background != null && backgroundEnabled) {
                background.beginDraw();
                a_2.drawing = background;
                try {
                    background.a(gl, camera);
                } finally {
                    a_2.drawing = null;
                }
            }
            super.onDraw(gl, camera);
        }
        if (childScene != null) childScene.onDraw(gl, camera);
    }

    // --- touch dispatch ---
    /**
     * onSceneTouchEvent: the child scene first (a modal one swallows the touch), then the touch areas
     * (topmost first; one returning true consumes it), then the scene touch listener. Coordinates are
     * this scene's.
     */
    public boolean dispatchTouch(org.andengine.e.b.a_2 event) {
        if (childScene != null) {
            if (childScene.dispatchTouch(event)) return true;
            if (childModalTouch) return false;
        }
        int action = event.e();
        boolean down = action == MotionEvent.ACTION_DOWN;
        boolean move = action == MotionEvent.ACTION_MOVE;
        boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (down) {
            boundArea = null;
            listenerBound = false;
        }
        if (listenerBound && sceneTouchListener != null) {
            if (end) listenerBound = false;
            return sceneTouchListener.a(this, event);
        }
        d skip = null;
        if (boundArea != null) {
            d area = boundArea;
            if (end) boundArea = null;
            if (touchArea(area, event)) return true;
            skip = area;
        }
        for (d area : areasTopmostFirst()) {
            if (area == skip) continue;
            if (area instanceof c_2) {
                c_2 entity = (c_2) area;
                // Entities that are hidden, or have a hidden parent, are skipped here. AndEngine's
                // Scene only checks contains for each area and ignores visibility, so hidden
                // sprites there still take touches.
                if (!entity.isShown() || !entity.contains(event.getX(), event.getY())) continue;
            }
            if (touchArea(area, event)) {
                if ((down && bindAreaOnDown) || (move && bindAreaOnMove)) boundArea = area;
                return true;
            }
        }
        if (sceneTouchListener != null) {
            boolean handled = sceneTouchListener.a(this, event);
            if (handled && down && bindListenerOnDown) listenerBound = true;
            return handled;
        }
        return false;
    }

    private boolean touchArea(d area, org.andengine.e.b.a_2 event) {
        if (area instanceof c_2) {
            float[] local = ((c_2) area).sceneToLocal(event.getX(), event.getY());
            return area.a(event, local[0], local[1]);
        }
        // Areas that are not entities get every touch, in scene coordinates, because this stub's
        // area type has no contains. AndEngine first hit-tests each area and hands it local
        // coordinates.
        return area.a(event, event.getX(), event.getY());
    }

    /** Registered areas ordered by what is drawn last (attach order, z-index) first; unattached ones last. */
    private List<d> areasTopmostFirst() {
        Map<c_2, Integer> order = new HashMap<>();
        numberDrawOrder(this, order);
        List<d> inTree = new ArrayList<>(), outside = new ArrayList<>();
        for (d area : touchAreas) {
            if (order.containsKey(area)) inTree.add(area);
            else outside.add(0, area);
        }
        inTree.sort((p, q) -> Integer.compare(order.get(q), order.get(p)));
        inTree.addAll(outside);
        return inTree;
    }

    private static void numberDrawOrder(c_2 entity, Map<c_2, Integer> order) {
        List<c_2> kids = new ArrayList<>(entity.getChildren());
        kids.sort((p, q) -> Integer.compare(p.getZIndex(), q.getZIndex()));
        for (c_2 child : kids) {
            order.put(child, order.size());
            numberDrawOrder(child, order);
        }
    }

    @Override
    public String getDescription() {
        return kindAndName("Scene");
    }
}
