// Stand-in for AndEngine: SoundManager (master volume and pause/resume over all sounds).
package org.andengine.a.c;

public class SoundManager {
    private float masterVolume = 1f;
    private boolean paused;

    public SoundManager() {
    }

    /** onResume: sounds on again. */
    public void e() {
        paused = false;
    }

    /** onPause: sounds off. */
    public void d() {
        paused = true;
    }

    /** setMasterVolume. */
    public void a(float volume) {
        masterVolume = volume;
    }

    public float getMasterVolume() {
        return masterVolume;
    }

    public boolean isPaused() {
        return paused;
    }
}
