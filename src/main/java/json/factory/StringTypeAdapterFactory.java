/*
 * Supplies a StringTypeAdapter built with the calling Gson instance for String requests, and null
 * otherwise; since String is final, the test matches only String itself.
 */
package json.factory;

import app.json.adapter.StringTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class StringTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class rawType = typeToken.getRawType();
        if (String.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new StringTypeAdapter(gson);
        } else {
            return null;
        }
    }
}
