/*
 * Reads and writes the game's saved scores, level locks, help and tutorial flags, and sound and
 * login settings in one private SharedPreferences file. Every method opens that file by name, then
 * either reads one key with a default or writes one key and commits at once. Per-level values use
 * the key name, an underscore and the level number, while help screen keys append the number
 * directly. Two summary methods loop over the per-level and per-screen getters.
 */
package london.engineers.jumpnroll.util;

import android.content.Context;
import android.content.SharedPreferences;

public class GamePrefs {
    /**
     * Name of the preferences file; changing it would make every stored score and flag read back
     * as its default.
     */
    private static final String SHARED_PRFS = "iJumpSP";
    private static final String MAX_SCORE = "maxScore";
    /**
     * The stored key is latestScore although the constant is named LAST_SCORE; changing the string
     * would orphan saved values.
     */
    private static final String LAST_SCORE = "latestScore";
    private static final String MAX_SCORE_XPOS = "maxScoreXPos";
    private static final String LEVEL_LOCKED = "levelLocked";
    private static final String HELP_SCREEN_NUM = "helpScreenNum";
    private static final String ACHIEVEMENTS_LOADED = "achievementsLoaded";
    private static final String MUSIC_ON = "musicOn";
    private static final String VOLUME_ON = "volumeOn";
    private static final String GAME_CENTER_AUTO_LOGIN = "gameCenterAutoLogin";
    private static final String HAS_BEEN_OFFERED_TUTORIAL = "hasBeenOfferedTutorial";

    // sums the best scores of levels 1 and 2
    public static int getTotalMaxScore(Context context){
        // The loop reads maxScore_1 and maxScore_2, and an unsaved level adds 0, so a saved 120
        // for level 1 and nothing for level 2 gives 120.
        int total = 0;
        for(int i=1;i<3;i++)
            total = total + getMaxScore(context,i);
        return total;
    }

    public static int getMaxScore(Context context, int levelNum){
        // Mode 0 is Context.MODE_PRIVATE. For level 2 the key is maxScore_2, and 0 is returned
        // when nothing is saved.
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        return preferences.getInt(MAX_SCORE+"_"+levelNum, 0);
    }

    /**
     * Overwrites whatever is stored without comparing it to the current best, so any "is this
     * higher" check must happen before calling.
     */
    public static void setMaxScore(Context context, int maxScore, int levelNum){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(MAX_SCORE + "_" + levelNum, maxScore);
        // commit() writes synchronously on the calling thread, and its boolean result is ignored
        // here and in every other setter.
        editor.commit();
    }

    public static void setGameCenterAutoLogin(Context context, boolean autoLogin){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(GAME_CENTER_AUTO_LOGIN, autoLogin);
        editor.commit();
    }

    /**
     * Reads maxScoreXPos_<level>, giving 0 when unsaved.
     */
    public static int getMaxScoreXPos(Context context, int levelNum){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        return preferences.getInt(MAX_SCORE_XPOS+"_"+levelNum, 0);
    }

    public static void setMaxScoreXPos(Context context, int xPos, int levelNum){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(MAX_SCORE_XPOS + "_" + levelNum, xPos);
        editor.commit();
    }

    public static void setVolumeOn(Context context, boolean volumeOn){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(VOLUME_ON, volumeOn);
        editor.commit();
    }

    public static boolean isGameCenterAutoLogin(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        // Defaults to true, so auto login stays on until it is explicitly set to false.
        return preferences.getBoolean(GAME_CENTER_AUTO_LOGIN, true);
    }

    public static int getLatestScore(Context context, int levelNum){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        // Reads latestScore_<level>, giving 0 when unsaved.
        return preferences.getInt(LAST_SCORE+"_"+levelNum, 0);
    }

    public static void setLatestScore(Context context, int latestScore, int levelNum){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LAST_SCORE + "_" + levelNum, latestScore);
        editor.commit();
    }

    public static void setMusicOn(Context context, boolean musicOn){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(MUSIC_ON, musicOn);
        editor.commit();
    }

    public static boolean hasBeenOfferedTutorial(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        // Stays false until setTutorialOffered runs; this class has no way to set it back to
        // false.
        return preferences.getBoolean(HAS_BEEN_OFFERED_TUTORIAL, false);
    }

    public static void setTutorialOffered(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(HAS_BEEN_OFFERED_TUTORIAL, true);
        editor.commit();
    }

    public static final boolean isLevelLocked(Context context, int levelNum){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        // Defaults to true, so any level without a stored flag counts as locked; only unlockLevel
        // writes false.
        return preferences.getBoolean(LEVEL_LOCKED+"_"+levelNum, true);
    }

    public static final void unlockLevel(Context context, int levelNum){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        SharedPreferences.Editor editor = preferences.edit();
        // This class has no method that locks a level again.
        editor.putBoolean(LEVEL_LOCKED + "_" + levelNum, false);
        editor.commit();
    }

    // true only if help screens 0 to 4 have all been shown
    public static boolean allHelpScreensShown(Context context){
        boolean shown = true;
        for(int i=0;i<5;i++){
            // The non-short-circuit & still reads every screen from 0 to 4 after a false; the
            // result is true only if all five are true.
            shown = shown & isHelpScreenShown(context, i);
        }
        return shown;
    }

    public static boolean isMusicOn(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        // Music counts as on until setMusicOn stores false.
        return preferences.getBoolean(MUSIC_ON, true);
    }

    public static boolean isHelpScreenShown(Context context, int screenNum){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        // The key is helpScreenNum followed directly by the number, for example helpScreenNum3,
        // with no underscore, unlike the per-level keys.
        return preferences.getBoolean(HELP_SCREEN_NUM+screenNum, false);
    }

    public static boolean isVolumeOn(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        // Volume counts as on until setVolumeOn stores false.
        return preferences.getBoolean(VOLUME_ON, true);
    }

    public static boolean areAchievementsLoaded(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        // Stays false until setAchievementsLoaded runs, and nothing here resets it.
        return preferences.getBoolean(ACHIEVEMENTS_LOADED, false);
    }

    public static void setAchievementsLoaded(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PRFS, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ACHIEVEMENTS_LOADED, true);
        editor.commit();
    }
}
