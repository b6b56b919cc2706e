// Stand-in for AndEngine: MusicFactory (creates music tracks from assets under a base path).
package org.andengine.a.b;

import android.content.Context;
import java.io.IOException;

public final class b {
    private static String basePath = "";

    private b() {
    }

    /** setAssetBasePath. */
    public static void a(String path) {
        basePath = path == null ? "" : path;
    }

    /** createMusicFromAsset: the asset must exist (IOException otherwise). */
    public static a_2 a(MusicManager manager, Context context, String assetPath) throws IOException {
        // This only checks that the asset opens, while AndEngine builds a MediaPlayer from it.
        context.getAssets().open(basePath + assetPath).close();
        return new a_2();
    }
}
