/*
 * The template kinds: face, finger, or UNKNOWN when neither applies.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider.helper;

public enum TemplateType {
    FACE, FINGER, UNKNOWN
}
