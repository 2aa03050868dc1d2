package com.dramevik.logging.storage;

import app.json.i_2;
import app.json.o_2;
import app.json.p_2;
import app.json.r_2;

import cb.m_2;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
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

    private final i_2 gson;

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
        String json = gson.h(event);
        Logger.INSTANCE.debug("Saving " + json);
        storage.append(json);
    }

    @Override
    public List<o_2> loadEvents() {
        List<String> stored = storage.readAll();
        Logger.INSTANCE.debug("Read from storage: " + stored + " ");
        ArrayList<o_2> events = new ArrayList<>(m_2.b0(stored, 10));
        for (String data : stored) {
            StringReader reader = new StringReader(data);
            o_2 element;
            try {
                i7.a_2 jsonReader = new i7.a_2(reader);
                element = r_2.a(jsonReader);
                Objects.requireNonNull(element);
                // Each stored entry must hold exactly one JSON document
                if (!(element instanceof p_2) && jsonReader.m0() != com.google.gson.stream.a_2.END_DOCUMENT) {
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
