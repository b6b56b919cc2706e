// Stand-in for AndEngine box2d extension: PhysicsFactory (fixture definitions and box bodies sized from an entity).
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import org.andengine.c.c_2;

public class c {
    static final float PIXELS_PER_METRE = 32f;

    public static FixtureDef a(float density, float elasticity, float friction) {
        FixtureDef def = new FixtureDef();
        def.density = density;
        def.restitution = elasticity;
        def.friction = friction;
        return def;
    }

    // a box over the entity's scaled size, centred on its scene centre, turned by its rotation
    public static Body a(d world, c_2 entity, BodyDef.BodyType type, FixtureDef fixtureDef) {
        float[] centre = entity.X();
        BodyDef def = new BodyDef();
        def.type = type;
        def.position.x = centre[0] / PIXELS_PER_METRE;
        def.position.y = centre[1] / PIXELS_PER_METRE;
        def.angle = (float) Math.toRadians(-entity.getRotation());
        Body body = world.a(def);
        PolygonShape box = new PolygonShape();
        box.setAsBox(entity.H() * entity.O() / 2 / PIXELS_PER_METRE, entity.J() * entity.P() / 2 / PIXELS_PER_METRE);
        fixtureDef.shape = box;
        body.createFixture(fixtureDef);
        box.dispose();
        return body;
    }
}
