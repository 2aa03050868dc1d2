/*
 * Contract for anything that reports an id and a version string.
 */
package com.dramevik.logging.model.identifiers;

public interface LogIdentifier {
    String getId();

    String getVersion();
}
