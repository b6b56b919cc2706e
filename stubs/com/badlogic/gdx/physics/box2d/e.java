// Stand-in for libGDX box2d: ContactListener (a begin, b end, a(Contact, k) preSolve, a(Contact, d) postSolve).
package com.badlogic.gdx.physics.box2d;

public interface e {
    void a(Contact contact);

    void b(Contact contact);

    void a(Contact contact, k oldManifold);

    void a(Contact contact, d impulse);
}
