package morpho.urt.msc.mscengine;

/** A focus zone given as a box: centre, width, height and orientation. */
public class MSCEngine$FocusPoints_obox extends MSCEngine$FocusPoints {

	/**
	 * Every field starts at zero until the caller fills in the box.
	 */
	public MSCEngine$FocusPoints_obox(MSCEngine engine) {
		super(engine);
	}
}
