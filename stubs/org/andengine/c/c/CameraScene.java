// Stand-in for AndEngine: CameraScene (a scene fixed to the camera: its coordinates are the camera rectangle's, origin bottom-left).
package org.andengine.c.c;

public class CameraScene extends e {
    // >0 while a touch is already in camera coordinates (a camera scene inside a camera scene)
    private static int cameraSpaceDepth;
    private org.andengine.b.a.b camera;

    public CameraScene() {
    }

    /** setCamera. */
    public void a(org.andengine.b.a.b camera) {
        this.camera = camera;
    }

    /** Converts the scene touch to camera coordinates (unless it already is), then dispatches it. */
    @Override
    public boolean dispatchTouch(org.andengine.e.b.a_2 event) {
        if (cameraSpaceDepth > 0 || camera == null) {
            return cameraSpaceDepth > 0 && super.dispatchTouch(event);
        }
        float x = event.getX(), y = event.getY();
        event.setXY(x - camera.getXMin(), y - camera.getYMin());
        cameraSpaceDepth++;
        try {
            return super.dispatchTouch(event);
        } finally {
            cameraSpaceDepth--;
            event.setXY(x, y);
        }
    }

    @Override
    public String getDescription() {
        return kindAndName("CameraScene");
    }
}
