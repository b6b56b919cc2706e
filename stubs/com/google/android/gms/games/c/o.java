// Stand-in for Google Play Games: Leaderboards.LoadPlayerScoreResult (the player's score, or none).
package com.google.android.gms.games.c;

public class o {
    private final LeaderboardScore score;

    public o(LeaderboardScore score) {
        this.score = score;
    }

    /** getScore: null when the player has submitted none */
    public LeaderboardScore c() {
        return score;
    }
}
