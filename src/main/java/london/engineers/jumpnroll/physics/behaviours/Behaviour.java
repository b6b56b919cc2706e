package london.engineers.jumpnroll.physics.behaviours;

import com.badlogic.gdx.physics.box2d.Body;

public interface Behaviour {

    /**
     * The key under which BehaviourRegistry stores and looks up this behaviour.
     */
    String getName();

    /***
     * Apply behaviour to body
     *
     * @param body Body to modify
     */
    void apply(Body body);
}
