// Stand-in for libGDX box2d: Filter (collision filter of a fixture: a categoryBits, b maskBits, c groupIndex).
package com.badlogic.gdx.physics.box2d;

public class Filter {
    public short a = 1;
    public short b = -1;
    public short c = 0;

    void copyTo(org.jbox2d.dynamics.Filter f) {
        f.categoryBits = a & 0xFFFF;
        f.maskBits = b & 0xFFFF;
        f.groupIndex = c;
    }

    static Filter of(org.jbox2d.dynamics.Filter f) {
        Filter r = new Filter();
        r.a = (short) f.categoryBits;
        r.b = (short) f.maskBits;
        r.c = (short) f.groupIndex;
        return r;
    }
}
