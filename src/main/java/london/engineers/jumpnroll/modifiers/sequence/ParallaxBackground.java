/*
 * Keeps two times. advance moves the target time (baseTime) at once, and each draw moves the drawn
 * time (elapsed) towards it by at most one increment. Every draw then passes speed and elapsed to
 * each step, in the order the steps were added. pause freezes elapsed where it is, while resume
 * only re-enables the superclass update c.
 */
package london.engineers.jumpnroll.modifiers.sequence;

import android.annotation.SuppressLint;

import java.util.ArrayList;

import org.andengine.opengl.util.GLState;

/**
 * Draws a sequence of steps, passing each the speed and a shared elapsed time.
 * <p/>
 * Steps can be appended to this object through
 * {@link ParallaxBackground#addStep(Step)}
 */

@SuppressLint("WrongCall")
public class ParallaxBackground extends org.andengine.c.c.a.a_2 {
    private final ArrayList<Step> steps = new ArrayList<Step>();
    protected float baseTime = 0;
    protected float speed;
    /**
     * Size of the last advance, and the most that elapsed may move in one draw; zero after pause
     * or reset.
     */
    private float increment = 0;
    private float elapsed = 0;
    /**
     * Gates only c(). Drawing and advance go on while paused, so steps still draw at the frozen
     * elapsed, and a later advance moves them again.
     */
    private boolean running = true;
    /**
     * Kept equal to steps.size() because addStep is the only way steps are added.
     */
    private int count;

    public ParallaxBackground(float pRed, float pGreen, float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    /**
     * Running state and speed are left unchanged.
     */
    public void reset() {
        baseTime = 0;
        elapsed = 0;
        increment = 0;
    }

    public void setSpeed(float value) {
        speed = value;
    }

    public void addStep(Step step) {
        steps.add(step);
        count++;
    }

    @Override
    public void a(GLState pGL, org.andengine.b.a.b pCamera) {
        super.a(pGL, pCamera);
        // Moves at most one increment per draw towards baseTime, stopping on it. Example: two
        // advance(0.5) calls before a draw give baseTime 1.0, and elapsed goes to 0.5 then 1.0
        // over two draws; advance(0.2) then advance(0.5) give 0.5 then 0.7.
        if (elapsed != baseTime) {
            float left = baseTime - elapsed;
            // copySign picks the direction, so after a negative advance elapsed moves back down
            // towards baseTime.
            elapsed = Math.abs(left) <= Math.abs(increment) ? baseTime : elapsed + Math.copySign(increment, left);
        }
        for (int i = 0; i < count; i++) {
            steps.get(i).apply(pGL, pCamera, speed, elapsed);
        }
    }

    /**
     * Zeroing increment and pinning baseTime to elapsed stop draws from adding time.
     */
    public void pause() {
        running = false;
        increment = 0;
        baseTime = elapsed;
    }

    /**
     * Only moves the target baseTime. elapsed catches up during later draws.
     */
    public void advance(float elapsedSeconds) {
        increment = elapsedSeconds;
        baseTime += increment;
    }

    public void resume() {
        running = true;
    }

    /**
     * While paused, the call is not passed to the superclass.
     */
    @Override
    public void c(float pSecondsElapsed) {
        if (running)
            super.c(pSecondsElapsed);
    }
}
