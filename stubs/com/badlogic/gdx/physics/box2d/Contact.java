// Stand-in for libGDX box2d: Contact (a jbox2d contact seen by the listener: a/b fixtures A/B, a(boolean) setEnabled).
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.dynamics.BodyType;

public class Contact {
    private final org.jbox2d.dynamics.contacts.Contact contact;
    private final boolean swapped;

    /**
     * Box2D leaves the order of the two fixtures open; here a dynamic body's fixture always comes
     * first when the other body is not dynamic.
     */
    Contact(org.jbox2d.dynamics.contacts.Contact contact) {
        this.contact = contact;
        swapped = contact.getFixtureA().getBody().getType() != BodyType.DYNAMIC
                && contact.getFixtureB().getBody().getType() == BodyType.DYNAMIC;
    }

    public Fixture a() {
        return (Fixture) (swapped ? contact.getFixtureB() : contact.getFixtureA()).getUserData();
    }

    public Fixture b() {
        return (Fixture) (swapped ? contact.getFixtureA() : contact.getFixtureB()).getUserData();
    }

    public void a(boolean enabled) {
        contact.setEnabled(enabled);
    }
}
