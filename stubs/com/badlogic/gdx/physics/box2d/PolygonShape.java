// Stand-in for libGDX box2d: PolygonShape (a convex polygon or box, in metres, kept as a jbox2d polygon).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
    private final org.jbox2d.collision.shapes.PolygonShape shape = new org.jbox2d.collision.shapes.PolygonShape();

    public void set(Vector2[] vertices) {
        Vec2[] v = new Vec2[vertices.length];
        for (int i = 0; i < v.length; i++) v[i] = new Vec2(vertices[i].x, vertices[i].y);
        shape.set(v, v.length);
    }

    // half extents; a zero extent gives a flat box, as in Box2D
    public void setAsBox(float halfWidth, float halfHeight) {
        shape.setAsBox(halfWidth, halfHeight);
    }

    @Override
    org.jbox2d.collision.shapes.Shape toJbox() {
        return shape.clone();
    }
}
