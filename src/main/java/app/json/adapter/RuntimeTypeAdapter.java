/*
 * Wraps the adapter for a declared type. Reading always goes to that adapter, while writing may
 * switch to the adapter for the value's actual class. This lets a field declared as a supertype or
 * type variable be written with its subclass's members or custom adapter. Adapters are looked up
 * from the Gson instance on each write.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 针对多种类型（Object、TypeVariable与Class）的适配器
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {

    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type type;

    public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader reader) throws IOException {
        return delegate.read(reader);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        TypeAdapter<T> chosen = delegate;
        Type runtimeType = type;
        // The runtime class is used when the declared type is Object, a type variable or any plain
        // Class. Parameterized declared types, such as List<String>, always keep the declared
        // adapter. For example, a value of class Integer declared as Number gives runtimeType
        // Integer.class.
        if (value != null && (runtimeType == Object.class || runtimeType instanceof TypeVariable || runtimeType instanceof Class)) {
            runtimeType = value.getClass();
        }
        // Class objects are unique per class, so when the value's class equals the declared class
        // this is false and no lookup happens.
        if (runtimeType != type) {
            TypeAdapter<T> runtimeTypeAdapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(runtimeType));
            // 运行时类型只有反射适配器时，优先使用已声明的非反射适配器
            if (runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
                // Traced cases: a declared custom adapter with a reflective runtime adapter keeps
                // the custom one. When both are reflective, the runtime one is used so that
                // subclass fields are written. A non-reflective runtime adapter is always used.
                if (delegate instanceof ReflectiveTypeAdapterFactory.Adapter) {
                    chosen = runtimeTypeAdapter;
                }
            } else {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(writer, value);
    }
}
