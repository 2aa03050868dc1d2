/*
 * Contract for a view that pulses: configured from PulseAnimationSettings, pulsed continuously or
 * once, and given a neutral radius with a margin.
 */
package com.dramevik.biometricsdkuiextensions.ui.addons;

import com.dramevik.biometricsdkuiextensions.settings.face.jointhepoints.PulseAnimationSettings;

public interface PulseView {
    void applySettings(PulseAnimationSettings settings);

    void startPulsing();

    void stopPulsing();

    void singlePulse();

    void passNeutralRadiusWithMargin(float neutralRadius, float margin);
}
