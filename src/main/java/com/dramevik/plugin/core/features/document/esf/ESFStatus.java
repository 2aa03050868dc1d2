/*
 * The four states an ESF check can report, from found through not applicable.
 */
package com.dramevik.plugin.core.features.document.esf;

public enum ESFStatus {
    FOUND,
    NOT_FOUND,
    UNCHECKED,
    NOT_APPLICABLE
}
