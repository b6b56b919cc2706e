package london.engineers.jumpnroll.physics.levels;

/**
 * One parsed point: worldX is the local x plus slideIndex times 7680.
 */
public class SlidePoint {
    public String pointName;
    public float localX;
    public float localY;
    public float worldX;
    public float worldY;
	public String modifierName;
    public float slideIndex;
}
