// Stand-in for Crashlytics Answers: LevelEndEvent (level name and success, printed by toString).
package com.crashlytics.android.answers;

public class LevelEndEvent {
    private String levelName;
    private Boolean success;

    /** putLevelName */
    public LevelEndEvent a(String levelName) {
        this.levelName = levelName;
        return this;
    }

    /** putSuccess */
    public LevelEndEvent a(boolean success) {
        this.success = success;
        return this;
    }

    @Override
    public String toString() {
        return "LevelEndEvent{levelName=" + levelName + ", success=" + success + "}";
    }
}
