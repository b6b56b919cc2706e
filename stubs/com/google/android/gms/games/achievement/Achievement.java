// Stand-in for Google Play Games: Achievement (an achievement's id and state).
package com.google.android.gms.games.achievement;

public interface Achievement {
    int STATE_UNLOCKED = 0;
    int STATE_REVEALED = 1;

    /** getAchievementId */
    String b();

    /** getState: 0 unlocked, 1 revealed (locked) */
    int m();
}
