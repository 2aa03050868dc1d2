/*
 * Logging switch; LowLevelLogger acts only when the value is ENABLE.
 */
package com.dramevik.capture.document.wrapper.util.diagnostic;

public enum LogState {
   ENABLE,
   DISABLE;

}
