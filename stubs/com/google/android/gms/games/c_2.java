// Stand-in for Google Play Games: Games (entry point holding the Achievements and Leaderboards APIs).
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.c.Leaderboards;

public final class c_2 {
    /** Achievements API */
    public static final Achievements g = new Achievements();
    /** Leaderboards API */
    public static final Leaderboards j = new Leaderboards();

    private c_2() {
    }
}
