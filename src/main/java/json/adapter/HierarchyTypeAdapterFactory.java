/*
 * Lets Gson reuse one TypeAdapter across a whole class hierarchy. create returns a wrapping
 * adapter for any requested type assignable to baseType, and returns null otherwise so that Gson
 * moves on to its next factory.
 */
package json.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonWriter;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Applies the delegate adapter to every type assignable to the base type and
 * checks that the values it reads have the requested runtime type.
 */
public class HierarchyTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter delegate;
    public final Class baseType;

    public HierarchyTypeAdapterFactory(Class baseType, TypeAdapter delegate) {
        this.baseType = baseType;
        this.delegate = delegate;
    }

    @Override
    public <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> typeToken) {
        Class<? super T2> rawType = typeToken.getRawType();
        if (!this.baseType.isAssignableFrom(rawType)) {
            return null;
        }
        return (TypeAdapter<T2>) new TypeAdapter<Object>() {
            @Override
            public Object read(JsonReader reader) throws IOException {
                Object value = (Object) HierarchyTypeAdapterFactory.this.delegate.read(reader);
                // Null passes through unchanged. With base Number and requested Integer, a Double
                // read by the delegate fails with "Expected a java.lang.Integer but was
                // java.lang.Double".
                if (value == null || rawType.isInstance(value)) {
                    return value;
                }
                throw new JsonSyntaxException(new StringBuilder("Expected a ").append(rawType.getName()).append(" but was ").append(value.getClass().getName()).toString());
            }

            @Override
            public void write(JsonWriter jsonWriter, Object v) throws IOException {
                // Writing has no type check; the delegate receives the value as given.
                HierarchyTypeAdapterFactory.this.delegate.write(jsonWriter, v);
            }
        };
    }

    @Override
    public String toString() {
        // For example, "Factory[typeHierarchy=java.lang.Number,adapter=" followed by the
        // delegate's own toString and "]".
        return new StringBuilder("Factory[typeHierarchy=").append(this.baseType.getName()).append(",adapter=").append((Object) this.delegate).append("]").toString();
    }
}
