/*
 * Static wrappers over android.util.Log that tag every line JumpNRoll; the private constructor
 * keeps the class from being instantiated.
 */
package london.engineers.jumpnroll.log;

import android.util.Log;

/**
 * The game's log lines, all under one tag in the Android log.
 */
public final class Logger {
    private static final String TAG = "JumpNRoll";

    private Logger() {
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
