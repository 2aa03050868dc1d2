package app.json;

import jsonreflect.TypeToken;

/**
 * Creates type adapters for the types it supports.
 */
public interface TypeAdapterFactory {
  <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
