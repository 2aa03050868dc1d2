/*
 * No-argument callback notified when an event occurs.
 */
package com.dramevik.capturesdk;

public interface EventSink {
    void onEvent();
}
