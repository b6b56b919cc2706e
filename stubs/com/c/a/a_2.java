// Stand-in for AppRate: the rate prompt (counts launches; when due, asks the player to rate the game in the store).
package com.c.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

public class a_2 {
    static final String PREFS = "apprate_prefs";
    static final String LAUNCHES = "launch_count";
    static final String FIRST_LAUNCH = "date_firstlaunch";
    static final String NEVER = "dont_show_again";

    private final Activity activity;
    private long minDays;
    private long minLaunches;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** setMinDaysUntilPrompt */
    public a_2 b(long days) {
        minDays = days;
        return this;
    }

    /** setMinLaunchesUntilPrompt */
    public a_2 a(long launches) {
        minLaunches = launches;
        return this;
    }

    /** init: counts this launch and shows the dialog once the launches and days are reached. */
    public void a() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(NEVER, false)) {
            return;
        }
        long launches = prefs.getLong(LAUNCHES, 0) + 1;
        long now = System.currentTimeMillis();
        long firstLaunch = prefs.getLong(FIRST_LAUNCH, 0);
        if (firstLaunch == 0) {
            firstLaunch = now;
        }
        prefs.edit().putLong(LAUNCHES, launches).putLong(FIRST_LAUNCH, firstLaunch).apply();
        if (launches >= minLaunches && now >= firstLaunch + minDays * 24 * 60 * 60 * 1000) {
            showDialog(prefs);
        }
    }

    private void showDialog(SharedPreferences prefs) {
        String name = String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        new AlertDialog.Builder(activity)
                .setTitle("Rate " + name)
                .setMessage("If you enjoy " + name + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate it", (dialog, which) -> {
                    prefs.edit().putBoolean(NEVER, true).apply();
                    openStoreListing();
                })
                // Later starts the count again.
                .setNeutralButton("Remind me later", (dialog, which) ->
                        prefs.edit().putLong(LAUNCHES, 0).putLong(FIRST_LAUNCH, System.currentTimeMillis()).apply())
                .setNegativeButton("No, thanks", (dialog, which) -> prefs.edit().putBoolean(NEVER, true).apply())
                .show();
    }

    private void openStoreListing() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Log.w("AppRate", "No store app to open the listing", e);
        }
    }
}
