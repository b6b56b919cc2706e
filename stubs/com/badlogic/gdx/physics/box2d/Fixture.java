// Stand-in for libGDX box2d: Fixture (one jbox2d fixture of a Body; a/b sensor, c filter, d body).
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    private final Body body;
    private final org.jbox2d.dynamics.FixtureDef def;
    private org.jbox2d.dynamics.Fixture fixture;

    Fixture(Body body, org.jbox2d.dynamics.FixtureDef def) {
        this.body = body;
        this.def = def;
        def.userData = this;
    }

    // creates the jbox2d fixture once its body exists and the world is not stepping
    void create() {
        if (fixture == null && body.body != null && !body.destroyed) fixture = body.body.createFixture(def);
    }

    public void a(boolean sensor) {
        def.isSensor = sensor;
        if (fixture != null && !body.destroyed) fixture.setSensor(sensor);
    }

    public boolean b() {
        return def.isSensor;
    }

    // a copy: the game only reads it
    public Filter c() {
        return Filter.of(fixture != null ? fixture.getFilterData() : def.filter);
    }

    public Body d() {
        return body;
    }
}
