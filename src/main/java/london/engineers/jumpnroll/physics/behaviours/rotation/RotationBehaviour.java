package london.engineers.jumpnroll.physics.behaviours.rotation;

import com.badlogic.gdx.physics.box2d.Body;

import london.engineers.jumpnroll.physics.behaviours.NamedBehaviour;

public class RotationBehaviour extends NamedBehaviour {

    /**
     * Used only by the no-argument constructor. The named constructor overrides it.
     */
    private float speedMultiplier = 1.2f;

    public RotationBehaviour() {
        super();
    }

    public RotationBehaviour(float speedMultiplier, String name) {
        super(name);
        this.speedMultiplier = speedMultiplier;
    }

    /**
     * Passes the value of org.andengine.g.f.a_2#a() scaled by the speed multiplier to the body
     *
     * @param body Body to modify
     */
    @Override
    public void apply(Body body) {
        body.a(org.andengine.g.f.a_2.a() * speedMultiplier);
    }
}
