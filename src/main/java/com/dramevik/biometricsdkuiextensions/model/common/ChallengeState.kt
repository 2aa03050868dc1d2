package com.dramevik.biometricsdkuiextensions.model.common

/**
 * States of a capture scene, from not prepared to finished.
 */
enum class ChallengeState {
    UNREADY,
    /**
     * The scene has started but is not yet prepared to run.
     */
    STARTED_NOT_PREPARED,
    RUNNING,
    PAUSED,
    FINISHED
}
