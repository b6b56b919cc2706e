// Stand-in for libGDX box2d: FixtureDef (shape and material of a fixture; e isSensor, f filter).
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    public Shape shape;
    public float friction = 0.2f;
    public float restitution;
    public float density;
    public boolean e;
    public Filter f = new Filter();
}
