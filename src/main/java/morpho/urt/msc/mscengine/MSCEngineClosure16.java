/*
 * Converts the grey image in parameter 198146 into ARGB pixels held on the engine, then posts a
 * PreviewRunnable to the UI thread to show them. The work runs only if the image lock can be taken
 * at once, so a frame that arrives while the lock is held is skipped rather than waited for.
 */
package morpho.urt.msc.mscengine;

import android.app.Activity;

import morpho.urt.msc.models.MSCCallback;
import morpho.urt.msc.models.RTImage;

class MSCEngineClosure16 implements MSCCallback {
    public final MSCEngine engine;

    public MSCEngineClosure16(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (MSCEngine.getImageLock(this.engine).tryLock()) {
            RTImage image = this.engine.GetImageParameter(198146);
            int width = image.getWidth();
            this.engine.pixels = new int[image.getHeight() * width];
            // Expand each 8-bit grey value into an opaque ARGB pixel
            for (int i = 0; i < this.engine.pixels.length; i++) {
                int grey = image.getData().getData()[i] & 0xff;
                // Example: grey 0x80 becomes 0xFF808080, the same value in red, green and blue
                // with full alpha.
                this.engine.pixels[i] = grey << 16 | (grey << 8 | grey) | 0xff000000;
            }
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            boolean frontCamera = this.engine.camera.isFrontCamera();
            MSCEngine.getImageLock(this.engine).unlock();
            // With no surface view the pixels are still built but nothing is posted.
            if (this.engine.surfaceView != null) {
                ((Activity) this.engine.surfaceView.getContext()).runOnUiThread(new MSCEngine$PreviewRunnable(this.engine, imageWidth, imageHeight, this.engine.surfaceView.imageView, frontCamera));
            }
        }
    }
}
