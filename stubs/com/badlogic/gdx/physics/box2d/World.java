// Stand-in for libGDX box2d: World (the jbox2d world; bodies made or destroyed during a step wait until it ends).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;

public class World {
    final org.jbox2d.dynamics.World world;
    private final ArrayList<Runnable> afterStep = new ArrayList<>();
    private static final k MANIFOLD = new k();
    private static final d IMPULSE = new d();

    public World(Vector2 gravity, boolean allowSleep) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        world.setAllowSleep(allowSleep);
    }

    // now, or after the step when the world is locked
    void run(Runnable r) {
        if (world.isLocked()) afterStep.add(r);
        else r.run();
    }

    public Body createBody(BodyDef def) {
        Body body = new Body(this, def);
        run(body::create);
        return body;
    }

    public void destroyBody(Body body) {
        run(() -> {
            if (body.destroyed) return;
            body.destroyed = true;
            if (body.body != null) world.destroyBody(body.body);
        });
    }

    public void setContactListener(e listener) {
        world.setContactListener(listener == null ? null : new ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
                // libGDX hands every callback one reused Contact, but this stub wraps each
                // callback's contact in a new one.
                listener.a(new Contact(c));
            }

            public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
                listener.b(new Contact(c));
            }

            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, Manifold m) {
                // The manifold and impulse here are shared empty objects, whereas libGDX fills
                // them from the contact.
                listener.a(new Contact(c), MANIFOLD);
            }

            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, ContactImpulse i) {
                listener.a(new Contact(c), IMPULSE);
            }
        });
    }

    public void step(float dt, int velocityIterations, int positionIterations) {
        world.step(dt, velocityIterations, positionIterations);
        while (!afterStep.isEmpty()) afterStep.remove(0).run();
    }
}
