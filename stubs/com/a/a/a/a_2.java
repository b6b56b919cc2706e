// Stand-in for Crashlytics Answers: Answers (events go to android.util.Log, tag "Answers").
package com.a.a.a;

import android.util.Log;

import com.crashlytics.android.answers.LevelEndEvent;

public final class a_2 {
    private static final a_2 instance = new a_2();

    private a_2() {
    }

    /** getInstance */
    public static a_2 c() {
        // Always this instance, needing no Fabric setup, unlike Answers, which gets its kit from
        // Fabric.
        return instance;
    }

    /** logPurchase */
    public void a(v event) {
        log(event);
    }

    /** logLevelStart */
    public void a(t event) {
        log(event);
    }

    /** logShare */
    public void a(al event) {
        log(event);
    }

    /** logLevelEnd */
    public void a(LevelEndEvent event) {
        log(event);
    }

    private static void log(Object event) {
        Log.i("Answers", String.valueOf(event));
    }
}
