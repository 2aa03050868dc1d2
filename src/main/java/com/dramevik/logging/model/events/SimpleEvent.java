/*
 * Event with no payload, holding only a type name and a timestamp.
 */
package com.dramevik.logging.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

public final class SimpleEvent implements Event {

    @SerializedName("datetime")
    private final Date datetime;

    @SerializedName("type")
    private final String type;

    public SimpleEvent(String eventType) {
        // Stamps the event with the current time at construction, and Gson writes it under
        // datetime.
        Calendar calendar = Calendar.getInstance();
        datetime = calendar.getTime();
        type = eventType;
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
