/*
 * Event store that keeps each event as one JSON string in an EventStorage. saveEvent serializes
 * with the shared Gson and appends, loadEvents reads every string back and parses it into a
 * JsonElement, and clear truncates the storage. Loaded elements stay as raw JSON rather than Event
 * objects.
 */
package com.dramevik.logging.storage;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.dramevik.logging.Logger;
import com.dramevik.logging.model.events.Event;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EventRepository implements EventStore {

    private final EventStorage storage;

    private final Gson gson;

    public EventRepository(EventStorage storage) {
        this.storage = storage;
        gson = GsonFactory.INSTANCE.getGson();
    }

    @Override
    public void clear() {
        Logger.INSTANCE.debug("Clearing events");
        storage.truncate();
    }

    @Override
    public void saveEvent(Event event) {
        String json = gson.toJson(event);
        Logger.INSTANCE.debug("Saving " + json);
        storage.append(json);
    }

    @Override
    public List<JsonElement> loadEvents() {
        List<String> stored = storage.readAll();
        Logger.INSTANCE.debug("Read from storage: " + stored + " ");
        // collectionSizeOrDefault returns the list's size here, so the result list is sized to
        // hold one element per stored string.
        ArrayList<JsonElement> events = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(stored, 10));
        for (String data : stored) {
            StringReader reader = new StringReader(data);
            JsonElement element;
            try {
                JsonReader jsonReader = new JsonReader(reader);
                element = JsonParser.parseReader(jsonReader);
                Objects.requireNonNull(element);
                // Each stored entry must hold exactly one JSON document
                if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    // Trailing content, such as a second value in {}{}, ends the load with a
                    // JsonSyntaxException.
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            events.add(element);
        }
        return events;
    }
}
