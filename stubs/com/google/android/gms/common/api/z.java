// Stand-in for Google Play Services: ResultCallback (told the result of a PendingResult).
package com.google.android.gms.common.api;

/** onResult */
public interface z<R> {
    void a(R result);
}
