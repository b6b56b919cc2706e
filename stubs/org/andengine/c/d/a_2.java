// Stand-in for AndEngine: IShape (an entity with a size that can be drawn and blended).
package org.andengine.c.d;

public abstract class a_2 extends org.andengine.c.c_2 {
    protected a_2(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
