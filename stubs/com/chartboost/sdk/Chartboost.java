// Stand-in for the Chartboost SDK: Chartboost (caches an interstitial per location, then shows it once; draws nothing).
package com.chartboost.sdk;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    private static final String TAG = "Chartboost";
    private static final Set<String> cached = new HashSet<>();
    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    /** The Activity hands in the listener for the ad callbacks. */
    public static void setDelegate(ChartboostDelegate newDelegate) {
        delegate = newDelegate;
    }

    public static void cacheInterstitial(String location) {
        cached.add(location);
        Log.i(TAG, "Cached interstitial at " + location);
        if (delegate != null) {
            // This fires inside cacheInterstitial here, while the SDK calls it later, once the ad
            // has downloaded.
            delegate.didCacheInterstitial(location);
        }
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    /** Shows (and uses up) the interstitial cached at this location; with none cached it loads one first, as the SDK does. */
    public static void showInterstitial(String location) {
        if (!cached.contains(location)) {
            if (delegate != null && !delegate.shouldRequestInterstitial(location)) {
                return;
            }
            Log.i(TAG, "Loaded interstitial at " + location);
        }
        if (delegate != null && !delegate.shouldDisplayInterstitial(location)) {
            return;
        }
        cached.remove(location);
        Log.i(TAG, "Displayed interstitial at " + location);
        if (delegate != null) {
            // No close or dismiss callback follows here, while the SDK sends them when the player
            // closes the ad.
            delegate.didDisplayInterstitial(location);
        }
    }

    /** Test only: no interstitial cached, no delegate. */
    public static void reset() {
        cached.clear();
        delegate = null;
    }
}
