/*
 * Converts between JSON arrays and Java arrays of the component type given at construction,
 * passing each element through a RuntimeTypeAdapter that wraps the supplied element adapter.
 * Reading collects elements in a list first, because the length is only known at the closing
 * bracket, and then copies them into an array created by reflection. Writing walks any array
 * object by reflection.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * 数组适配器
 */
public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {

    public final RuntimeTypeAdapter<E> elementAdapter;

    public final Class<E> componentType;

    public ArrayTypeAdapter(Gson context, TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
        this.elementAdapter = new RuntimeTypeAdapter<E>(context, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            // A JSON null reads as an empty array, not null.
            return Array.newInstance(componentType, 0);
        }
        List<E> list = new ArrayList<E>();
        reader.beginArray();
        while (reader.hasNext()) {
            E instance = elementAdapter.read(reader);
            list.add(instance);
        }
        reader.endArray();
        int size = list.size();
        // Array.newInstance and Array.set also work for primitive component types: with int.class
        // the result is an int[] and each Integer is unboxed as it is stored.
        Object array = Array.newInstance(componentType, size);
        for (int i = 0; i < size; i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        // Array.getLength and Array.get accept primitive arrays as well, and box each element
        // before it is passed on.
        for (int i = 0, length = Array.getLength(value); i < length; i++) {
            E element = (E) Array.get(value, i);
            // The runtime adapter may switch to an adapter for the element's concrete class.
            elementAdapter.write(writer, element);
        }
        writer.endArray();
    }
}
