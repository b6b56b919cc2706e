// Stand-in for AndEngine: Debug (logs errors to logcat).
package org.andengine.g.d;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** e(Throwable). */
    public static void a(Throwable t) {
        Log.e("AndEngine", String.valueOf(t.getMessage()), t);
    }
}
