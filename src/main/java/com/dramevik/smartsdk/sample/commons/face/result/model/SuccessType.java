/*
 * Kinds of successful result: enrollment, authentication or liveness.
 */
package com.dramevik.smartsdk.sample.commons.face.result.model;

public enum SuccessType {
    ENROLLMENT,
    AUTHENTICATION,
    LIVENESS
}
