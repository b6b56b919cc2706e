// Stand-in for libGDX box2d: Manifold (passed to preSolve; the game reads nothing from it).
package com.badlogic.gdx.physics.box2d;

public class k {
    k() {
    }
}
