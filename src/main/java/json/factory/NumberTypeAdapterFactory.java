/*
 * Maps float, int, double and long, each in boxed and primitive form, to its own adapter, creating
 * a new adapter on each call. Any other type yields null so Gson falls back to another factory.
 */
package json.factory;

import app.json.adapter.DoubleTypeAdapter;
import app.json.adapter.FloatTypeAdapter;
import app.json.adapter.IntegerTypeAdapter;
import app.json.adapter.LongTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class NumberTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class rawType = typeToken.getRawType();
        // Exact class comparison, so other Number types such as Short or BigDecimal are not
        // matched; int.class and Integer.class both take the same branch.
        if (rawType == Float.class || rawType == Float.TYPE) {
            return (TypeAdapter<T>) new FloatTypeAdapter();
        } else if (rawType == Integer.class || rawType == Integer.TYPE) {
            return (TypeAdapter<T>) new IntegerTypeAdapter();
        } else if (rawType == Double.class || rawType == Double.TYPE) {
            return (TypeAdapter<T>) new DoubleTypeAdapter();
        } else if (rawType == Long.class || rawType == Long.TYPE) {
            return (TypeAdapter<T>) new LongTypeAdapter();
        } else {
            return null;
        }
    }
}
