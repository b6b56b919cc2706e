// Stand-in for Crashlytics: Crashlytics (log lines go to android.util.Log, tag "Crashlytics").
package com.a.a;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** log */
    public static void a(String message) {
        // Crashlytics keeps this text for the next crash report rather than writing it to logcat,
        // as this stub does.
        Log.i("Crashlytics", message);
    }
}
