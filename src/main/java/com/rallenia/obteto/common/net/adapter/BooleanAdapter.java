/*
 * Gson adapter that reads a boolean from a JSON boolean, a number or a numeric string, where any
 * non-zero integer value means true. It writes booleans back as plain JSON booleans.
 */
package com.rallenia.obteto.common.net.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            } else if (primitive.isNumber() || primitive.isString()) {
                try {
                    // Numbers are truncated, so 0.5 gives false and 1.5 gives true. Strings are
                    // parsed as integers: "1" gives true and "0" gives false. "1.5" or "yes"
                    // throws, the exception is swallowed, and the result falls through to false.
                    return primitive.getAsInt() != 0;
                } catch (Exception e) {
                }
            }
        }

        // Objects, arrays, JSON null and unparseable values all end here as false, not null or an
        // exception.
        return false;
    }

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
