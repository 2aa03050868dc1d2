/*
 * Event that carries a typed payload, which Gson writes as type, data and datetime.
 */
package com.dramevik.logging.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

public final class GenericEvent<TData> implements Event {

    @SerializedName("type")
    private final String type;

    @SerializedName("data")
    private final TData data;

    @SerializedName("datetime")
    private final Date datetime;

    public GenericEvent(String type, TData data) {
        this.type = type;
        this.data = data;
        // The timestamp is the current time at construction, so it records when the event object
        // was made, not when it is saved or sent.
        Calendar calendar = Calendar.getInstance();
        datetime = calendar.getTime();
    }

    public final TData getData() {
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
