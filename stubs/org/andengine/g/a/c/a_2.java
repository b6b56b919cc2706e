// Stand-in for AndEngine: Color (RGBA floats 0..1, with the preset colours the game uses).
package org.andengine.g.a.c;

public class a_2 {
    /** WHITE. */
    public static final a_2 a = new a_2(1f, 1f, 1f, 1f);
    /** BLACK. */
    public static final a_2 b_3 = new a_2(0f, 0f, 0f, 1f);
    /** TRANSPARENT. */
    public static final a_2 i = new a_2(0f, 0f, 0f, 0f);
    /** WHITE_ARGB_PACKED_INT. */
    public static final int B = 0xFFFFFFFF;
    /** TRANSPARENT_ARGB_PACKED_INT. */
    public static final int J = 0;

    /**
     * The colour parts are final in this stub, whereas AndEngine's Color is mutable and has
     * setters such as setRed and setAlpha.
     */
    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public a_2(float red, float green, float blue) {
        this(red, green, blue, 1f);
    }

    public a_2(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    public float getAlpha() {
        return alpha;
    }

    @Override
    public String toString() {
        return "Color[" + red + ", " + green + ", " + blue + ", " + alpha + "]";
    }
}
