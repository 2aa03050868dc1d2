/*
 * Shared contract for logged events: a timestamp plus a type name.
 */
package com.dramevik.logging.model.events;

import java.util.Date;

public interface Event {
    Date getDatetime();

    String getType();
}
