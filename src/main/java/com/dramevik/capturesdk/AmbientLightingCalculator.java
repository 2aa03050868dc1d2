package com.dramevik.capturesdk;

/**
 * The ambient lighting of a face capture, from the engine's three lighting measures.
 */
public final class AmbientLightingCalculator {
    private AmbientLightingCalculator() {
    }

    public static float calculate(float first, float second, float third) {
        // A plain mean of the three measures. For example, 0.2, 0.4 and 0.9 give 0.5.
        return (first + second + third) / 3f;
    }
}
