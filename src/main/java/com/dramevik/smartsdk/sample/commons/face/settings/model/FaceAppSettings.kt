/*
 * Holds face settings; timeout is 60 unless given.
 */
package com.dramevik.smartsdk.sample.commons.face.settings.model

data class FaceAppSettings(val showTutorial: Boolean, val mode: ChallengeMode, val timeout: Int = 60)
