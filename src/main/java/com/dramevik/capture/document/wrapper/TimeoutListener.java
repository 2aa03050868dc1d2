/*
 * One-method interface MscWrapper implements; its onTimeout is reached through TimeoutForwarder.
 */
package com.dramevik.capture.document.wrapper;

public interface TimeoutListener {
    void onTimeout();
}
