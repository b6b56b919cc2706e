// Stand-in for libGDX box2d: Body (a jbox2d body; created after the step when asked for while the world steps).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;

public class Body {
    private final World world;
    // holds the settings until the jbox2d body exists
    private final org.jbox2d.dynamics.BodyDef def = new org.jbox2d.dynamics.BodyDef();
    org.jbox2d.dynamics.Body body;
    boolean destroyed;
    private Object userData;
    private final ArrayList<Fixture> fixtures = new ArrayList<>();

    Body(World world, BodyDef bodyDef) {
        this.world = world;
        def.type = switch (bodyDef.type) {
            case DynamicBody -> BodyType.DYNAMIC;
            case KinematicBody -> BodyType.KINEMATIC;
            default -> BodyType.STATIC;
        };
        def.position.set(bodyDef.position.x, bodyDef.position.y);
        def.angle = bodyDef.angle;
        def.userData = this;
    }

    void create() {
        if (body != null || destroyed) return;
        body = world.world.createBody(def);
        for (Fixture f : fixtures) f.create();
    }

    public Fixture createFixture(FixtureDef fixtureDef) {
        org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
        fd.shape = fixtureDef.shape.toJbox();
        fd.friction = fixtureDef.friction;
        fd.restitution = fixtureDef.restitution;
        fd.density = fixtureDef.density;
        fd.isSensor = fixtureDef.e;
        fixtureDef.f.copyTo(fd.filter);
        Fixture f = new Fixture(this, fd);
        fixtures.add(f);
        // libGDX creates the fixture at once, but here it waits until its body exists and the
        // world is not stepping.
        if (body != null) world.run(f::create);
        return f;
    }

    public void a(float vx, float vy) {
        if (body != null) body.setLinearVelocity(new Vec2(vx, vy));
        else def.linearVelocity.set(vx, vy);
    }

    public void a(float omega) {
        if (body != null) body.setAngularVelocity(omega);
        else def.angularVelocity = omega;
    }

    public void a(boolean bullet) {
        if (body != null) body.setBullet(bullet);
        else def.bullet = bullet;
    }

    public void b(boolean sleepingAllowed) {
        if (body != null) body.setSleepingAllowed(sleepingAllowed);
        else def.allowSleep = sleepingAllowed;
    }

    public void c(boolean fixedRotation) {
        if (body != null && !destroyed) body.setFixedRotation(fixedRotation);
        else def.fixedRotation = fixedRotation;
    }

    public void a(Object userData) {
        this.userData = userData;
    }

    public Object k() {
        return userData;
    }

    /**
     * This returns a fresh Vector2, whereas libGDX reuses one instance.
     */
    public Vector2 d() {
        Vec2 v = body != null ? body.getLinearVelocity() : def.linearVelocity;
        return new Vector2(v.x, v.y);
    }

    // in creation order (jbox2d keeps its list reversed)
    public ArrayList<Fixture> i() {
        return fixtures;
    }

    /**
     * libGDX returns one reused Vector2 that the next call overwrites, but this stub returns a
     * fresh one on each call.
     */
    public Vector2 getPosition() {
        Vec2 p = body != null ? body.getPosition() : def.position;
        return new Vector2(p.x, p.y);
    }

    public float getAngle() {
        return body != null ? body.getAngle() : def.angle;
    }
}
