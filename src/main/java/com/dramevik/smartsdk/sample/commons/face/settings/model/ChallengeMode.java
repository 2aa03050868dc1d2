/*
 * Challenge modes kept in settings by constant name, so renaming a constant makes previously saved
 * settings fail to load.
 */
package com.dramevik.smartsdk.sample.commons.face.settings.model;

public enum ChallengeMode {
    SLAM,
    CR2D,
    PASSIVE
}
