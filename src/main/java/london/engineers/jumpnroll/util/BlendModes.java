package london.engineers.jumpnroll.util;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.c.d.b;

public class BlendModes {
    /**
     * The two methods differ only in the first factor passed to shape.a.
     */
    public static void enableMultiplyBlend(b shape){
        shape.a(true);
        shape.a(GL10.GL_DST_COLOR, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }

    public static void enableStraightAlphaBlend(b shape){
        shape.a(true);
        shape.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }
}
