package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import com.jalravik.mph_bio_sdk.android.sdk.common.LogSettings;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugDataSettings;

/**
 * Settings common to every capture type. The copy constructors of the finger, iris and remote face
 * options take this type.
 */
public interface ICaptureOptions extends LogSettings {
    Camera getCamera();

    /**
     * The finger and remote face options include this value in their hashCode.
     */
    long getCaptureTimeout();

    DebugDataSettings getDebugSettings();

    Overlay getOverlay();

    Torch getTorch();

    void setCamera(Camera camera);

    void setCaptureTimeout(long timeout);

    void setDebugDataSettings(DebugDataSettings debugSettings);

    /**
     * Set the different settings for your debugging. Look at the {@link DebugDataSettings} to have more information on how setup your options
     *
     * @param debugSettings {@link DebugDataSettings}
     */
    void setDebugOptions(DebugDataSettings debugSettings);

    /**
     * The option to set the overlay on your preview
     *
     * @link {@link com.jalravik.mph_bio_sdk.android.sdk.msc.data}
     */
    void setOverlay(Overlay overlay);

    /**
     * The option to set the torch on your capture
     *
     * @link {@link com.jalravik.mph_bio_sdk.android.sdk.msc.data}
     */
    void setTorch(Torch torch);
}
