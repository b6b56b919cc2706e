package london.engineers.jumpnroll.util;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.c.d.b;

public class BlendModes {
    /**
     * The two methods differ only in the first factor passed to gl.a.
     */
    public static void enableAlphaBlend(b gl){
        gl.a(true);
        gl.a(GL10.GL_DST_COLOR, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }

    public static void enablePremultipliedBlend(b gl){
        gl.a(true);
        gl.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }
}
