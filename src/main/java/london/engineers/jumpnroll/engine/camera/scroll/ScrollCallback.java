/*
 * GameCamera calls it only when the camera's left edge has actually changed.
 */
package london.engineers.jumpnroll.engine.camera.scroll;

/**
 * Told of every camera move: pDiff is the horizontal distance moved, pMin the new left edge.
 */
public interface ScrollCallback {
    void onScroll(float pDiff, float pMin);
}
