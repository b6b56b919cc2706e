// Stand-in for AndEngine: ButtonSprite.OnClickListener (told when a button is clicked).
package org.andengine.c.e;

public interface e {
    /** onClick (local coordinates of the release). */
    void a(d button, float x, float y);
}
