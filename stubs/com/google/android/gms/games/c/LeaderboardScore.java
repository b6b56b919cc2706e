// Stand-in for Google Play Games: LeaderboardScore (the player's score on a leaderboard).
package com.google.android.gms.games.c;

public class LeaderboardScore {
    private final long rawScore;

    public LeaderboardScore(long rawScore) {
        this.rawScore = rawScore;
    }

    /** getRawScore */
    public long e() {
        return rawScore;
    }
}
