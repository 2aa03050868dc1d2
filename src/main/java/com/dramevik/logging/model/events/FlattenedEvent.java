package com.dramevik.logging.model.events;

import java.util.Calendar;
import java.util.Date;

/**
 * An event whose data fields are written beside its type and time rather than under "data".
 */
public final class FlattenedEvent implements Event {

    private final String type;

    private final Object data;

    private final Date datetime;

    /**
     * The data may be any object. FlattenedEventAdapter writes an object's fields at the top level
     * and anything else under "data".
     */
    public FlattenedEvent(String type, Object data) {
        this.type = type;
        this.data = data;
        Calendar calendar = Calendar.getInstance();
        // Stamped at creation, so the time is when the event was saved, not when it was sent.
        datetime = calendar.getTime();
    }

    public final Object getData() {
        return data;
    }

    @Override
    public Date getDatetime() {
        return datetime;
    }

    @Override
    public String getType() {
        return type;
    }
}
