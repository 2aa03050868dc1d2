package app.json;

import com.google.gson.JsonParseException;

import jsoninternal.Streams;
import jsonstream.JsonReader;

public final class JsonParsing {

    /**
     * Parses the reader's content leniently, restoring the reader's previous leniency afterwards.
     *
     * @return the parsed json element
     */
    public static JsonElement parseReader(JsonReader jsonReader) {
        boolean lenient = jsonReader.lenient;
        jsonReader.lenient = true;
        try {
            return Streams.parse(jsonReader);
        } catch (StackOverflowError e) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } finally {
            jsonReader.lenient = lenient;
        }
    }
}
