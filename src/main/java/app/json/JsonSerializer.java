package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

/**
 * Interface for Json serialization: converts an object of type T into a {@link JsonElement}.
 */
public interface JsonSerializer<T> {

  /**
   * Converts the given object into its JSON representation.
   *
   * @param src       the object that needs to be converted to Json.
   * @param typeOfSrc the actual type of the source object.
   * @param context   the serialization context.
   * @return a JsonElement corresponding to the specified object.
   */
  JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);

}
