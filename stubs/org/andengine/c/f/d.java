// Stand-in for AndEngine: TickerText (text that reveals its characters one by one at a rate).
package org.andengine.c.f;

public class d extends b_2 {
    private final float charactersPerSecond;
    private float elapsed;
    /** charactersVisible. */
    protected int r;
    /** charactersToDraw (r == k: all revealed). */
    protected int k;

    public d(float x, float y, org.andengine.opengl.a.f font, String text, e options, org.andengine.opengl.d.e vbom) {
        super(x, y, font, text, options.autoWrap, options.autoWrapWidth, vbom);
        charactersPerSecond = options.charactersPerSecond;
        k = countCharacters(text);
    }

    private static int countCharacters(CharSequence text) {
        int n = 0;
        for (int p = 0; p < text.length(); p++) {
            if (text.charAt(p) != '\n') n++;
        }
        return n;
    }

    /** onManagedUpdate: reveals more characters. */
    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (r < k) {
            elapsed += secondsElapsed;
            r = Math.min(k, (int) (elapsed * charactersPerSecond));
        }
    }

    @Override
    public String getDescription() {
        return super.getDescription() + " shown=" + r + "/" + k;
    }

    @Override
    protected String kind() {
        return "TickerText";
    }
}
