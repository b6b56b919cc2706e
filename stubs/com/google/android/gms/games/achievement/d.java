// Stand-in for Google Play Games: Achievements.LoadAchievementsResult (the achievements loaded).
package com.google.android.gms.games.achievement;

import java.util.List;

public class d {
    private final List<Achievement> achievements;

    public d(List<Achievement> achievements) {
        this.achievements = achievements;
    }

    /** getAchievements */
    public Iterable<Achievement> c() {
        return achievements;
    }
}
