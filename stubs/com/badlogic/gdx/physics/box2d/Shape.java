// Stand-in for libGDX box2d: Shape (base of the shapes handed to FixtureDef.shape).
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    // a fresh jbox2d copy for one fixture
    abstract org.jbox2d.collision.shapes.Shape toJbox();

    /**
     * libGDX frees native memory here, but this stub has nothing to free.
     */
    public void dispose() {
    }
}
