// Stand-in for Crashlytics Answers: LevelStartEvent (level name, printed by toString).
package com.a.a.a;

public class t {
    private String levelName;

    /** putLevelName */
    public t a(String levelName) {
        this.levelName = levelName;
        return this;
    }

    @Override
    public String toString() {
        return "LevelStartEvent{levelName=" + levelName + "}";
    }
}
