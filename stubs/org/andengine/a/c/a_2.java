// Stand-in for AndEngine: Sound (a sound effect; playing only counts the plays).
package org.andengine.a.c;

public class a_2 {
    private boolean released;
    private int playCount;

    /** isReleased. */
    public boolean a() {
        return released;
    }

    /** setVolume. */
    public void a(float volume) {
    }

    /** setLooping. */
    public void a(boolean loop) {
    }

    /** play. */
    public void e() {
        // Plays are only counted here, while AndEngine plays the sound through a SoundPool.
        playCount++;
    }

    /** stop. */
    public void h() {
    }

    /** release. */
    public void i() {
        released = true;
    }

    public int getPlayCount() {
        return playCount;
    }
}
