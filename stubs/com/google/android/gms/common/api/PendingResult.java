// Stand-in for Google Play Services: PendingResult (hands its result to a callback on the main looper).
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/** A result that is already known; a(callback) delivers it posted on the main looper. */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    /** setResultCallback */
    public void a(z<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(result));
    }
}
