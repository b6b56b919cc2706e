// Stand-in for AndEngine: TickerText.TickerTextOptions (wrap, alignment and reveal speed of a ticker text).
package org.andengine.c.f;

public class e {
    final a_2 autoWrap;
    final float autoWrapWidth;
    final float charactersPerSecond;

    /**
     * The horizontal alignment is dropped here. AndEngine's options keep it.
     */
    public e(a_2 autoWrap, float autoWrapWidth, org.andengine.g.a.a.a_2 horizontalAlign, float charactersPerSecond) {
        this.autoWrap = autoWrap;
        this.autoWrapWidth = autoWrapWidth;
        this.charactersPerSecond = charactersPerSecond;
    }
}
