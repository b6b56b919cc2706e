// Stand-in for libGDX box2d: ContactImpulse (passed to postSolve; the game reads nothing from it).
package com.badlogic.gdx.physics.box2d;

public class d {
    d() {
    }
}
