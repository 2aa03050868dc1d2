/*
 * Shows the engine's pixel buffer in the image view; it is meant to run on the UI thread. tryLock
 * skips the frame when another thread holds the image lock instead of waiting for it, and finally
 * releases the lock even if drawing throws.
 */
package morpho.urt.msc.mscengine;

/** Draws the engine's last grey preview image in the image view, on the UI thread. */
class MSCEngine$PreviewRunnable implements Runnable {
	public final MSCEngine engine;
	public final int width;
	public final int height;
	public final MorphoSurfaceView$MorphoImageView imageView;
	public final boolean mirrored;

	public MSCEngine$PreviewRunnable(MSCEngine engine, int width, int height, MorphoSurfaceView$MorphoImageView imageView, boolean mirrored) {
		this.engine = engine;
		this.width = width;
		this.height = height;
		this.imageView = imageView;
		this.mirrored = mirrored;
	}

	@Override
	public void run() {
		if (MSCEngine.getImageLock(this.engine).tryLock()) {
			try {
				// 0 is View.VISIBLE, so the view appears with the first frame drawn.
				this.imageView.setVisibility(0);
				this.imageView.drawPixels(this.engine.pixels, this.width, this.height, this.mirrored);
			} finally {
				MSCEngine.getImageLock(this.engine).unlock();
			}
		}
	}
}
