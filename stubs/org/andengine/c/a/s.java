// Stand-in for AndEngine: PathModifier.Path (the points a PathModifier moves through).
package org.andengine.c.a;

public class s {
    final float[] xs, ys;
    int count;

    public s(int capacity) {
        xs = new float[capacity];
        ys = new float[capacity];
    }

    /** to(x, y): appends a point. */
    public s a(float x, float y) {
        xs[count] = x;
        ys[count] = y;
        count++;
        return this;
    }
}
