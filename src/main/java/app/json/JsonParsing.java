/*
 * Parses a whole JSON value from a Gson streaming reader into a JsonElement tree, turning
 * deep-nesting and memory failures into a JsonParseException.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;

public final class JsonParsing {

    /**
     * Parses the reader's content leniently, restoring the reader's previous leniency afterwards.
     *
     * @return the parsed json element
     */
    public static JsonElement parseReader(JsonReader jsonReader) {
        boolean lenient = jsonReader.isLenient();
        // Lenient mode lets the reader accept input that strict JSON rejects, such as unquoted
        // names.
        jsonReader.setLenient(true);
        try {
            return Streams.parse(jsonReader);
        } catch (StackOverflowError e) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } finally {
            // Runs on success and on failure, so the caller's reader keeps its original leniency.
            jsonReader.setLenient(lenient);
        }
    }
}
