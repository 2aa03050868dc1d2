/*
 * Builds a focus zone from four corners and a position, given as separate values or copied from
 * another zone. A copy takes only the corner fields and pos, so its box fields keep their default
 * zero.
 */
package morpho.urt.msc.mscengine;

/** A focus zone given by its four corners. */
public class MSCEngine$FocusPoints_coor extends MSCEngine$FocusPoints {

	public MSCEngine$FocusPoints_coor(MSCEngine engine, int x1, int x2, int x3, int x4, int y1, int y2, int y3, int y4, int pos) {
		super(engine);
		SetPoints(x1, x2, x3, x4, y1, y2, y3, y4, pos);
	}

	public MSCEngine$FocusPoints_coor(MSCEngine engine, MSCEngine$FocusPoints points) {
		this(engine, points.x1, points.x2, points.x3, points.x4, points.y1, points.y2, points.y3, points.y4, points.pos);
	}
}
