/*
 * Picks per-level motion values from the current level in GameProgress; both methods are read on
 * each call, so they follow level changes.
 */
package london.engineers.jumpnroll.physics;

import london.engineers.jumpnroll.gamecenter.GameProgress;

public class MotionTuning {


    public static float getSpeedFactor() {
        float returnVal = 1f;

        switch (GameProgress.getInstance().getLevel()) {
            case 1:
            case 2:
            case 3:
                returnVal = 2.2f;
                break;
            default:
                break;
        }

        return returnVal;
    }

    public static float getMaxDistance() {
        float returnVal = 0;

        switch (GameProgress.getInstance().getLevel()) {
            case 1:
                returnVal = 3470;
                break;
        }

        return returnVal;
    }
}
