/*
 * Three gender constants, UNSPECIFIED covering neither male nor female.
 */
package com.dramevik.capture.document.api.model;

public enum Gender {
    MALE,
    FEMALE,
    UNSPECIFIED
}
