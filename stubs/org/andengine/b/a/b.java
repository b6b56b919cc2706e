// Stand-in for AndEngine: Camera (the visible rectangle of the scene, with bounds, a chased entity and the HUD).
package org.andengine.b.a;

import org.andengine.c.c_2;

public class b {
    private float xMin, yMin, xMax, yMax;
    private boolean boundsEnabled;
    private float boundsXMin, boundsYMin, boundsXMax, boundsYMax;
    private c_2 chaseEntity;
    private org.andengine.b.a.a.a_2 hud;

    public b(float x, float y, float width, float height) {
        xMin = x;
        yMin = y;
        xMax = x + width;
        yMax = y + height;
    }

    public float getXMin() { return xMin; }
    public float getYMin() { return yMin; }
    public float getWidth() { return xMax - xMin; }
    public float getHeight() { return yMax - yMin; }
    /** getCenterX. */
    public float n() { return (xMin + xMax) / 2; }
    /** getCenterY. */
    public float o() { return (yMin + yMax) / 2; }

    /** set(xMin, yMin, xMax, yMax). */
    public void b(float xMin, float yMin, float xMax, float yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    /** setCenter (kept inside the bounds when they are enabled). */
    public void a(float centerX, float centerY) {
        float halfW = getWidth() / 2, halfH = getHeight() / 2;
        if (boundsEnabled) {
            centerX = clamp(centerX, boundsXMin + halfW, boundsXMax - halfW);
            centerY = clamp(centerY, boundsYMin + halfH, boundsYMax - halfH);
        }
        xMin = centerX - halfW;
        xMax = centerX + halfW;
        yMin = centerY - halfH;
        yMax = centerY + halfH;
    }

    /** setCenterDirect (no smoothing here, so the same as setCenter). */
    public void b(float centerX, float centerY) {
        a(centerX, centerY);
    }

    // when the bounds are narrower than the camera, the camera centres on them
    private static float clamp(float v, float min, float max) {
        if (min > max) return (min + max) / 2;
        return Math.max(min, Math.min(max, v));
    }

    /** setBoundsEnabled. */
    public void a(boolean enabled) {
        boundsEnabled = enabled;
    }

    /** setBounds(xMin, yMin, xMax, yMax). */
    public void a(float xMin, float yMin, float xMax, float yMax) {
        boundsXMin = xMin;
        boundsYMin = yMin;
        boundsXMax = xMax;
        boundsYMax = yMax;
    }

    /** setChaseEntity (null stops chasing). */
    public void a(c_2 entity) {
        chaseEntity = entity;
    }

    /** getHUD. */
    public org.andengine.b.a.a.a_2 p() { return hud; }
    /** hasHUD. */
    public boolean q() { return hud != null; }

    /** setHUD (null clears); the HUD gets this camera. */
    public void a(org.andengine.b.a.a.a_2 hud) {
        this.hud = hud;
        if (hud != null) hud.a(this);
    }

    /** Called by the engine each step: follows the chased entity's scene centre. */
    public void onUpdate(float secondsElapsed) {
        if (chaseEntity != null) {
            float[] c = chaseEntity.X();
            chase(c[0], c[1]);
        }
    }

    /** Centres the camera on the chased entity; a camera subclass may keep it elsewhere. */
    protected void chase(float entityX, float entityY) {
        a(entityX, entityY);
    }
}
