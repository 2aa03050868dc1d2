package com.jalravik.mph_bio_sdk.android.sdk.morpholite.data;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo;

/** <pre>
 * Biometric detection options with a switch for template compression.
 * </pre>
 */
public interface IDetectBiometricOptions extends IBiometricInfo {

    /**
     * Modality and location come from IBiometricInfo, so these options are Serializable too.
     */
    boolean isTemplateCompressionEnabled();

    void setTemplateCompressionEnabled(boolean templateCompressionEnabled);

}
