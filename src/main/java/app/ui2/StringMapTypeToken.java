/*
 * Gson type token that captures Map<String, String> for generic deserialization.
 */
package app.ui2;

import java.util.Map;

public final class StringMapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, ? extends String>> {
}
