// Stand-in for Google Play Games: Leaderboards API (the best submitted score is kept for the process and loaded back).
package com.google.android.gms.games.c;

import android.content.Intent;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.n;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
    public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    private static final Map<String, Long> bestScores = new HashMap<>();

    /** submitScore: the leaderboard keeps the player's best (highest) score. */
    public void a(n client, String leaderboardId, long score) {
        synchronized (bestScores) {
            // A higher score always wins here, while a Play Games leaderboard can also be set so
            // that a lower score is better.
            bestScores.merge(leaderboardId, score, Math::max);
        }
    }

    /** getLeaderboardIntent */
    public Intent a(n client, String leaderboardId) {
        return new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    /** loadCurrentPlayerLeaderboardScore (span and collection are not told apart here). */
    public PendingResult<o> b(n client, String leaderboardId, int span, int collection) {
        Long best = getScore(leaderboardId);
        return new PendingResult<>(new o(best == null ? null : new LeaderboardScore(best)));
    }

    /** The best score submitted to a leaderboard, or null. */
    public static Long getScore(String leaderboardId) {
        synchronized (bestScores) {
            return bestScores.get(leaderboardId);
        }
    }

    /** Test only: forget every score. */
    public static void reset() {
        synchronized (bestScores) {
            bestScores.clear();
        }
    }
}
