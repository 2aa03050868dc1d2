/*
 * Detection options that carry a biometric location and modality from BiometricInfo, plus a public
 * flag for template compression that is off unless set.
 */
package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.BiometricInfo;

import org.jetbrains.annotations.NotNull;

public class DetectBiometricsOptions extends BiometricInfo {

    public DetectBiometricsOptions() {

    }

    public DetectBiometricsOptions(@NotNull BiometricLocation biometricLocation, @NotNull BiometricModality biometricModality) {
        super(biometricLocation, biometricModality);
    }

    /**
     * Plain public field; false unless a caller sets it.
     */
    public boolean isTemplateCompressionEnable = false;
}
