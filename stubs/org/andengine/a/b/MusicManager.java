// Stand-in for AndEngine: MusicManager (master volume over all music tracks).
package org.andengine.a.b;

public class MusicManager {
    private float masterVolume = 1f;

    public MusicManager() {
    }

    /** setMasterVolume. */
    public void a(float volume) {
        masterVolume = volume;
    }

    public float getMasterVolume() {
        return masterVolume;
    }
}
