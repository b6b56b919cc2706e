/*
 * Colour constants, each an a_2 built from three float components. YELLOW divides 8-bit values by
 * 255f, so its components land in 0..1 like the others.
 */
package london.engineers.jumpnroll.palette;

import org.andengine.g.a.c.a_2;

public class Colors {

	/*
	 * colour constants
	 */
	public static final a_2 YELLOW = new a_2(242 / 255f, 215 / 255f, 51 / 255f);
	public static final a_2 BROWN = new a_2(0.235f, 0.141f, 0.082f);
	public static final a_2 BROWN_DARK = new a_2(0.235f, 0.141f, 0.082f);
	public static final a_2 BLUE = new a_2(0.059f, 0.161f, 0.322f);
	public static final a_2 PURPLE = new a_2(0.263f, 0.118f, 0.373f);

}
