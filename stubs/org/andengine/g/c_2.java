// Stand-in for AndEngine: FileUtils (paths and folders in the app's external files storage).
package org.andengine.g;

import android.content.Context;
import java.io.File;

public final class c_2 {
    private c_2() {
    }

    /** ensureDirectoriesExistOnExternalStorage. */
    public static boolean b(Context context, String path) {
        File dir = new File(c(context, path));
        return dir.isDirectory() || dir.mkdirs();
    }

    /** getAbsolutePathOnExternalStorage. */
    public static String c(Context context, String path) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, path).getAbsolutePath();
    }
}
