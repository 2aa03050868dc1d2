/*
 * Lists two movement states: rotation and not moving.
 */
package com.dramevik.smartsdk.sensors.data;

public enum MovementType {
    ROTATION,
    NOT_MOVING
}
