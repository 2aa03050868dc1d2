package com.dramevik.logging.model.events;

import c7.b_2;

import java.util.Calendar;
import java.util.Date;

public final class SimpleEvent implements Event {

    @b_2("datetime")
    private final Date datetime;

    @b_2("type")
    private final String type;

    public SimpleEvent(String eventType) {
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
