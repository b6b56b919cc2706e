// Stand-in for AndEngine box2d extension: PhysicsWorld (steps the jbox2d world each update, then moves the connected entities).
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.e;
import java.util.ArrayList;

public class d implements org.andengine.b.b.c {
    private final World world;
    private final ArrayList<a_2> connectors = new ArrayList<>();

    public d(Vector2 gravity, boolean allowSleep) {
        world = new World(gravity, allowSleep);
    }

    @Override
    public void c(float secondsElapsed) {
        world.step(secondsElapsed, 8, 8);
        for (a_2 connector : new ArrayList<>(connectors)) connector.update();
    }

    public Body a(BodyDef def) {
        return world.createBody(def);
    }

    public void a(Body body) {
        world.destroyBody(body);
    }

    public void a(e listener) {
        world.setContactListener(listener);
    }

    public void a(a_2 connector) {
        connectors.add(connector);
    }

    public void a() {
        connectors.clear();
    }
}
