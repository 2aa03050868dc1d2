/*
 * Gson serializer that lifts an event's data fields to the top level of the written object, beside
 * its type and datetime.
 */
package com.dramevik.logging.storage;

import com.dramevik.logging.model.events.FlattenedEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a {@link FlattenedEvent} as one object: the fields of its data, its type and its time.
 */
final class FlattenedEventAdapter implements JsonSerializer<FlattenedEvent> {

    @Override
    public JsonElement serialize(FlattenedEvent event, Type typeOfEvent, JsonSerializationContext context) {
        JsonElement data = context.serialize(event.getData());
        JsonObject json = new JsonObject();
        // The data's own object is reused, so a data field named type or datetime is overwritten
        // below; data {"a":1} gives {"a":1,"type":…,"datetime":…}.
        if (data.isJsonObject()) {
            json = data.getAsJsonObject();
        } else if (!data.isJsonNull()) {
            json.add("data", data);
        }
        json.addProperty("type", event.getType());
        json.add("datetime", context.serialize(event.getDatetime()));
        return json;
    }
}
