/*
 * Read by ordinal in LogFileSaver, so the order of the constants matters.
 */
package com.dramevik.capture.document.wrapper.util.diagnostic;

public enum StoringType {
   LAST_SESSION_ONLY,
   MULTIPLE_SESSIONS;

}
