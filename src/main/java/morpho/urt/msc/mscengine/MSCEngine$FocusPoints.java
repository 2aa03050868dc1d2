package morpho.urt.msc.mscengine;

/**
 * A zone the engine asks the camera to focus on, in preview coordinates: either
 * four corners or a box (centre, size and orientation), with the finger or
 * document position it belongs to.
 */
public class MSCEngine$FocusPoints {
	public final MSCEngine engine;
	public int x1, x2, x3, x4;
	public int y1, y2, y3, y4;
	public int x, y, width, height, orientation;
	/**
	 * Finger or document position this zone belongs to.
	 */
	public int pos;

	public MSCEngine$FocusPoints(MSCEngine engine) {
		this.engine = engine;
	}

	/**
	 * Sets only the corners and the position; the box fields x, y, width, height and orientation
	 * keep their values.
	 */
	public void SetPoints(int x1, int x2, int x3, int x4, int y1, int y2, int y3, int y4, int pos) {
		this.x1 = x1;
		this.x2 = x2;
		this.x3 = x3;
		this.x4 = x4;
		this.y1 = y1;
		this.y2 = y2;
		this.y3 = y3;
		this.y4 = y4;
		this.pos = pos;
	}
}
