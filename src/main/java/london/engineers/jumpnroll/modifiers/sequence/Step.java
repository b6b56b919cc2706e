package london.engineers.jumpnroll.modifiers.sequence;

import org.andengine.opengl.util.GLState;

public interface Step {
    /**
     * speed is the sequence's speed and secondsElapsed is its shared elapsed time, the same
     * for every step in a draw.
     */
    void apply(GLState pGL, org.andengine.b.a.b pCamera, float speed, float secondsElapsed);
}
