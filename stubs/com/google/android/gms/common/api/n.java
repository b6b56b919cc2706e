// Stand-in for Google Play Services: GoogleApiClient (connects at once and tells the game on the main looper).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The Play Games client: b() connects, d() says whether it is connected. */
public class n {
    private final Context context;
    private final Runnable onConnected;
    private boolean connected;

    /** onConnected runs on the main looper each time a connection is made. */
    public n(Context context, Runnable onConnected) {
        this.context = context;
        this.onConnected = onConnected;
    }

    /** connect */
    public void b() {
        if (connected) {
            return;
        }
        // Connecting always succeeds here, but the real client can fail and report a connection
        // failure.
        connected = true;
        if (onConnected != null) {
            new Handler(Looper.getMainLooper()).post(onConnected);
        }
    }

    /** isConnected */
    public boolean d() {
        return connected;
    }
}
