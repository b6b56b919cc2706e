// Stand-in for AndEngine: BitmapTextureAtlasTextureRegionFactory (adds an asset image to an atlas, returns its region).
package org.andengine.opengl.c.a.a;

import android.content.Context;
import java.io.IOException;
import org.andengine.opengl.c.c.d;
import org.andengine.opengl.c.c.f;

public final class b {
    private b() {
    }

    /** createFromAsset. */
    public static d a(c atlas, Context context, String path) {
        int[] size = readSize(atlas, context, path);
        return new d(atlas, path, size[0], size[1]);
    }

    /** createTiledFromAsset. */
    public static f a(c atlas, Context context, String path, int columns, int rows) {
        int[] size = readSize(atlas, context, path);
        return new f(atlas, path, size[0], size[1], columns, rows);
    }

    /** A missing asset is logged and gives a 0x0 region; the atlas build then fails. */
    private static int[] readSize(c atlas, Context context, String path) {
        int[] size = null;
        try {
            // The path is opened exactly as given, with no asset base path put in front of it as
            // AndEngine's factory does.
            size = org.andengine.opengl.c.b.a_2.readPngSize(context.getAssets(), path);
        } catch (IOException e) {
            org.andengine.g.d.a_2.a(new IOException("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + path, e));
        }
        atlas.addSource(path, size);
        return size == null ? new int[] {0, 0} : size;
    }
}
