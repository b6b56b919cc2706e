/*
 * Builds a fixed table of four rotation behaviours with multipliers 1.0, 1.3, 1.7 and 2.2, and
 * applies one to a body by name. The keys come from each behaviour's getName, which returns the
 * name passed to its constructor.
 */
package london.engineers.jumpnroll.physics.behaviours;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.HashMap;
import java.util.Map;

import london.engineers.jumpnroll.physics.behaviours.rotation.RotationBehaviour;

/**
 * Maps behaviour names to Behaviour objects and applies them to bodies by name
 */
public class BehaviourRegistry {
    private Map<String, Behaviour> behaviours = new HashMap<String, Behaviour>();

    /**
     * A second entry put under the same name would replace the first in the map.
     */
    public BehaviourRegistry() {
        final Behaviour lowSpeed = new RotationBehaviour(1.0f, "lowSpeedRotation");
        behaviours.put(lowSpeed.getName(), lowSpeed);
        final Behaviour mediumSpeed = new RotationBehaviour(1.3f, "mediumSpeedRotation");
        behaviours.put(mediumSpeed.getName(), mediumSpeed);
        final Behaviour highSpeed = new RotationBehaviour(1.7f, "highSpeedRotation");
        behaviours.put(highSpeed.getName(), highSpeed);
        final Behaviour ultraHighSpeed = new RotationBehaviour(2.2f, "ultraHighSpeedRotation");
        behaviours.put(ultraHighSpeed.getName(), ultraHighSpeed);
    }

    /**
     * A null or unknown typeName leaves the body untouched. The same body is returned either way,
     * so callers can chain the call.
     */
    public Body apply(Body body, String typeName) {
        if (typeName != null && behaviours.containsKey(typeName)) {
            behaviours.get(typeName).apply(body);
        }
        return body;
    }
}
