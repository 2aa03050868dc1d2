/*
 * Top-level immutable capture settings built from a mode configuration, a camera configuration and
 * additional options. equals, hashCode and toString each delegate to these three nested values, so
 * two instances are equal only when every nested field matches. Any part may be null, and it then
 * compares equal only to null and hashes to 0.
 */
package com.dramevik.capture.document.wrapper.d;

import java.util.Objects;

public final class CaptureOptions {
    private final CaptureModeConfiguration captureConfiguration;
    private final CameraConfiguration camera;
    private final CaptureAdditionalOptions additionalOptions;

    public final CaptureAdditionalOptions getAdditionalOptions() {
        return additionalOptions;
    }

    public final CameraConfiguration getCamera() {
        return camera;
    }

    public final CaptureModeConfiguration getCaptureConfiguration() {
        return captureConfiguration;
    }

    public CaptureOptions(CaptureModeConfiguration captureConfiguration, CameraConfiguration camera, CaptureAdditionalOptions additionalOptions) {
        this.captureConfiguration = captureConfiguration;
        this.camera = camera;
        this.additionalOptions = additionalOptions;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof CaptureOptions) {
            CaptureOptions other = (CaptureOptions) obj;
            if (Objects.equals(this.captureConfiguration, other.captureConfiguration)) {
                if (Objects.equals(this.camera, other.camera)) {
                    if (Objects.equals(this.additionalOptions, other.additionalOptions)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // With part hashes a, b and c the result is (a*31+b)*31+c, so changing any nested field
        // changes the chain unless the sums happen to collide.
        int captureConfigurationHash = (this.captureConfiguration != null ? this.captureConfiguration.hashCode() : 0);
        int cameraHash = (captureConfigurationHash * 31) + (this.camera != null ? this.camera.hashCode() : 0);
        return (cameraHash * 31) + (this.additionalOptions != null ? this.additionalOptions.hashCode() : 0);
    }

    public String toString() {
        // Each part prints through its own toString, so one call shows the whole nested tree.
        return "CaptureOptions(captureConfiguration=" + this.captureConfiguration + ", camera=" + this.camera + ", additionalOptions=" + this.additionalOptions + ")";
    }

}
