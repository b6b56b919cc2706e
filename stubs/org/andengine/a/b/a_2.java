// Stand-in for AndEngine: Music (a music track's state: playing or not, released or not).
package org.andengine.a.b;

public class a_2 {
    private boolean playing;
    private boolean released;

    /** isReleased. */
    public boolean a() {
        return released;
    }

    /** setLooping. */
    public void a(boolean loop) {
    }

    /** seekTo(ms). */
    public void a(int ms) {
    }

    /** play. */
    public void e() {
        // Only flags change here, while AndEngine plays real audio; looping and seeking are
        // ignored.
        playing = true;
    }

    /** pause. */
    public void f() {
        playing = false;
    }

    /** resume. */
    public void g() {
        playing = true;
    }

    /** stop. */
    public void h() {
        playing = false;
    }

    /** release. */
    public void i() {
        playing = false;
        released = true;
    }

    /** isPlaying. */
    public boolean k() {
        return playing;
    }
}
