// Stand-in for AndEngine: Music (a music track's state: playing, paused, position, volume, looping).
package org.andengine.a.b;

public class a_2 {
    private final MusicManager manager;
    private final String path;
    private boolean playing;
    private boolean paused;
    private int position;
    private float volume = 1f;
    private boolean looping;
    private boolean released;

    public a_2(MusicManager manager, String path) {
        this.manager = manager;
        this.path = path;
    }

    /** isReleased. */
    public boolean a() {
        return released;
    }

    /** setLooping. */
    public void a(boolean loop) {
        checkNotReleased();
        looping = loop;
    }

    /** seekTo(ms). */
    public void a(int ms) {
        checkNotReleased();
        position = ms;
    }

    /** play. */
    public void e() {
        checkNotReleased();
        playing = true;
        paused = false;
    }

    /** pause. */
    public void f() {
        checkNotReleased();
        if (playing) {
            playing = false;
            paused = true;
        }
    }

    /** resume. */
    public void g() {
        checkNotReleased();
        playing = true;
        paused = false;
    }

    /** stop. */
    public void h() {
        checkNotReleased();
        playing = false;
        paused = false;
        position = 0;
    }

    /** release. */
    public void i() {
        checkNotReleased();
        playing = false;
        paused = false;
        released = true;
    }

    /** isPlaying. */
    public boolean k() {
        return playing;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Music already released: " + path);
        }
    }

    @Override
    public String toString() {
        String state = released ? "released" : playing ? "playing" : paused ? "paused" : "stopped";
        float master = manager == null ? 1f : manager.getMasterVolume();
        return "Music[" + path + " " + state + " pos=" + position + "ms volume=" + volume
                + " (effective " + volume * master + ")" + (looping ? " looping" : "") + "]";
    }
}
