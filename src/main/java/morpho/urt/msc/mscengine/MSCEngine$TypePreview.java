package morpho.urt.msc.mscengine;

/** Where the preview is shown: not chosen yet, a MorphoSurfaceView, or a texture the caller gives. */
public enum MSCEngine$TypePreview {
	/**
	 * The face callback draws its eye box only when this is SURFACE.
	 */
	UNKNOWN, SURFACE, TEXTURE
}
