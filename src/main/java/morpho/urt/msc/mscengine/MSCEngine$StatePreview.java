package morpho.urt.msc.mscengine;

/** State of the camera preview. */
public enum MSCEngine$StatePreview {
	/**
	 * START_ASKED: a start was requested but the preview has not begun.
	 */
	STOPPED, START_ASKED, STARTED
}
