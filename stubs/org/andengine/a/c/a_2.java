// Stand-in for AndEngine: Sound (a sound effect; playing only marks it played and counts the plays).
package org.andengine.a.c;

public class a_2 {
    private final SoundManager manager;
    private final String path;
    private boolean playing;
    private float volume = 1f;
    private boolean looping;
    private boolean released;
    private int playCount;

    public a_2(SoundManager manager, String path) {
        this.manager = manager;
        this.path = path;
    }

    /** isReleased. */
    public boolean a() {
        return released;
    }

    /** setVolume. */
    public void a(float volume) {
        checkNotReleased();
        this.volume = volume;
    }

    /** setLooping. */
    public void a(boolean loop) {
        checkNotReleased();
        looping = loop;
    }

    /** play. */
    public void e() {
        checkNotReleased();
        playing = true;
        playCount++;
    }

    /** stop. */
    public void h() {
        checkNotReleased();
        playing = false;
    }

    /** release. */
    public void i() {
        checkNotReleased();
        playing = false;
        released = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getVolume() {
        return volume;
    }

    public int getPlayCount() {
        return playCount;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Sound already released: " + path);
        }
    }

    @Override
    public String toString() {
        String state = released ? "released" : playing ? "playing" : "stopped";
        float master = manager == null ? 1f : manager.getMasterVolume();
        boolean muted = manager != null && manager.isPaused();
        return "Sound[" + path + " " + state + " plays=" + playCount + " volume=" + volume
                + " (effective " + (muted ? 0f : volume * master) + ")" + (looping ? " looping" : "") + "]";
    }
}
