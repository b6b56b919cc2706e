// Stand-in for AndEngine: ScreenCapture.IScreenCaptureCallback (capture saved / failed).
package org.andengine.c.g;

public interface b {
    /** onScreenCaptured. */
    void a(String filePath);

    /** onScreenCaptureFailed. */
    void a(String filePath, Exception exception);
}
