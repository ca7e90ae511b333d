/*
 * Reads JSON arrays into collections made by a Gson ObjectConstructor, and writes collections back
 * as JSON arrays. Each element goes through a RuntimeTypeAdapter over the declared element type.
 * The constructor decides the concrete collection class, so the same adapter serves lists, sets or
 * whatever Collection it builds.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * 集合容器适配器
 */
public final class CollectionTypeAdapter<E> extends TypeAdapter<Collection<E>> {

    public final RuntimeTypeAdapter<E> elementAdapter;

    public final ObjectConstructor<? extends Collection<E>> constructor;

    public CollectionTypeAdapter(Gson context, Type elementType, TypeAdapter<E> elementTypeAdapter, ObjectConstructor<? extends Collection<E>> constructor) {
        this.elementAdapter = new RuntimeTypeAdapter<E>(context, elementTypeAdapter, elementType);
        this.constructor = constructor;
    }

    @Override
    public Collection<E> read(JsonReader reader) throws IOException {
        Collection<E> collection;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            // A JSON null yields a new empty collection instead of null.
            collection = constructor.construct();
        } else {
            // Elements are added in input order. A Set built by the constructor keeps only one of
            // several equal elements.
            collection = constructor.construct();
            reader.beginArray();
            while (reader.hasNext()) {
                E instance = elementAdapter.read(reader);
                collection.add(instance);
            }
            reader.endArray();
        }
        return collection;
    }

    @Override
    public void write(JsonWriter writer, Collection<E> collection) throws IOException {
        if (collection == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        // Output order is the collection's own iteration order.
        for (E element : collection) {
            elementAdapter.write(writer, element);
        }
        writer.endArray();
    }
}
