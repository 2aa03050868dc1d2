/*
 * Subclasses convert a T to and from JSON through Gson's streaming writer and reader.
 */
package app.json;

import com.google.gson.stream.JsonWriter;

import com.google.gson.stream.JsonReader;

public abstract class TypeAdapter<T> {
  public abstract void write(JsonWriter out, T value);

  public abstract T read(JsonReader in);
}
