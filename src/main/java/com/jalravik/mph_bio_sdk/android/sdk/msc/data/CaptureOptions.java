/*
 * Holds the shared capture settings (camera, torch, overlay, timeout and debug data) as mutable
 * fields behind ICaptureOptions. Defaults are the front camera, torch and overlay off, and a
 * timeout of 120. The copy constructor takes every field from another ICaptureOptions, and the log
 * level is read through the debug settings rather than stored.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import com.jalravik.mph_bio_sdk.android.sdk.common.LogLevel;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugDataSettings;
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugSettingsBuilder;

public abstract class CaptureOptions implements ICaptureOptions {

  private static final long DEFAULT_CAPTURE_TIMEOUT = 120L;

  // Combination of parameter options for a Biocapture.
  private Camera camera = Camera.FRONT;
  private Torch torch = Torch.OFF;
  private Overlay overlay = Overlay.OFF;

  private long captureTimeout = DEFAULT_CAPTURE_TIMEOUT;

  /**
   * Field initialisers run before either constructor body, so the copy constructor first builds a
   * default and then replaces it.
   */
  private DebugDataSettings debugDataSettings = this.makeDefaultDebugDataSettings();

  public CaptureOptions() {
  }

  public CaptureOptions(final ICaptureOptions source) {
    this.camera = source.getCamera();
    this.torch = source.getTorch();
    this.overlay = source.getOverlay();
    this.captureTimeout = source.getCaptureTimeout();
    this.debugDataSettings = source.getDebugSettings();
  }

  private DebugDataSettings makeDefaultDebugDataSettings() {

    return new DebugSettingsBuilder().build();
  }

  @Override
  public Camera getCamera() {
    return this.camera;
  }

  @Override
  public long getCaptureTimeout() {

      return this.captureTimeout;
  }

  @Override
  public DebugDataSettings getDebugSettings() {
    return this.debugDataSettings;
  }

  /**
   * Delegates to debugDataSettings, so that field must not be null when this is called.
   */
  @Override
  public LogLevel getLogLevel() {
    return this.debugDataSettings.getLogLevel();
  }

  @Override
  public Overlay getOverlay() {
    return this.overlay;
  }

  @Override
  public Torch getTorch() {
    return this.torch;
  }

  @Override
  public void setCamera(Camera camera) {
    this.camera = camera;
  }


  @Override
  public void setCaptureTimeout(final long captureTimeout) {
    this.captureTimeout = captureTimeout;
  }

  @Override
  public void setDebugDataSettings(final DebugDataSettings debugDataSettings) {

    this.debugDataSettings = debugDataSettings;
  }

  /**
   * Assigns the same field as setDebugDataSettings, so whichever runs last wins.
   */
  @Override
  public void setDebugOptions(final DebugDataSettings options) {
    this.debugDataSettings = options;
  }


  @Override
  public void setOverlay(Overlay overlay) {
    this.overlay = overlay;
  }

  @Override
  public void setTorch(Torch torch) {
    this.torch = torch;
  }
}
