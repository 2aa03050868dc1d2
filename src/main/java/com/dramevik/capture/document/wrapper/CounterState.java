/*
 * TimeoutCounter states: IDLE when not running, STARTED while counting, FINISHED after firing.
 */
package com.dramevik.capture.document.wrapper;

public enum CounterState {
    IDLE,
    STARTED,
    FINISHED
}
