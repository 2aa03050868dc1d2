/*
 * Immutable value holding a torch state and a camera side; equals and hashCode both use exactly
 * these two fields, so configurations with the same settings act as one key in sets and maps.
 */
package com.dramevik.capture.document.wrapper.d;

import java.util.Objects;

import com.dramevik.capture.document.wrapper.options.codes.CameraSide;
import com.dramevik.capture.document.wrapper.codes.ToggleState;

public final class CameraConfiguration {
    private final ToggleState torch;
    private final CameraSide cameraSide;

    public final CameraSide getCameraSide() {
        return cameraSide;
    }

    public final ToggleState getTorch() {
        return torch;
    }

    public CameraConfiguration(ToggleState torch, CameraSide cameraSide) {
        this.torch = torch;
        this.cameraSide = cameraSide;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof CameraConfiguration) {
            CameraConfiguration other = (CameraConfiguration) obj;
            if (Objects.equals(this.torch, other.torch)) {
                if (Objects.equals(this.cameraSide, other.cameraSide)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // A null field adds 0, so with torch null and a side hashing to 5 the result is 0*31+5 =
        // 5.
        int torchHash = (this.torch != null ? this.torch.hashCode() : 0);
        return (torchHash * 31) + (this.cameraSide != null ? this.cameraSide.hashCode() : 0);
    }

    public String toString() {
        return "CameraConfiguration(torch=" + this.torch + ", cameraSide=" + this.cameraSide + ")";
    }

}
