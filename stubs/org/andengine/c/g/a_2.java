// Stand-in for AndEngine: ScreenCapture (an entity that saves a PNG of the screen on the next update; here a blank image).
package org.andengine.c.g;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class a_2 extends org.andengine.c.c_2 {
    private int width, height;
    private String path;
    private b callback;

    public a_2() {
    }

    /** capture(x, y, width, height, filePath, callback). */
    public void a(int x, int y, int width, int height, String filePath, b callback) {
        this.width = width;
        this.height = height;
        this.path = filePath;
        this.callback = callback;
    }

    @Override
    protected void a(float secondsElapsed) {
        // Saved here on update as a blank PNG, and x and y are unused. AndEngine reads that screen
        // region during its draw pass.
        super.a(secondsElapsed);
        if (callback == null) return;
        b cb = callback;
        String file = path;
        callback = null;
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("PNG not written: " + file);
            } finally {
                bitmap.recycle();
            }
        } catch (Exception e) {
            cb.a(file, e);
            return;
        }
        cb.a(file);
    }

    @Override
    public String getDescription() {
        return kindAndName("ScreenCapture");
    }
}
