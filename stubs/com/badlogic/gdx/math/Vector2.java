// Stand-in for libGDX: Vector2 (a 2D vector in metres; a/b are the obfuscated twins of x/y).
package com.badlogic.gdx.math;

public class Vector2 {
    public float x, y;
    // the obfuscated reads of x and y; the stand-ins fill both pairs
    public float a, b;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = this.a = x;
        this.y = this.b = y;
    }
}
