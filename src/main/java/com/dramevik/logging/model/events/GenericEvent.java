package com.dramevik.logging.model.events;

import c7.b_2;

import java.util.Calendar;
import java.util.Date;

public final class GenericEvent<TData> implements Event {

    @b_2("type")
    private final String type;

    @b_2("data")
    private final TData data;

    @b_2("datetime")
    private final Date datetime;

    public GenericEvent(String type, TData data) {
        this.type = type;
        this.data = data;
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
