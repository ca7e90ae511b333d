/*
 * Bridges Gson and org.json arrays. Reading re-parses the Gson tree's JSON text into a JSONArray.
 * Writing emits the array's text as one JSON string primitive rather than a nested array.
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

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayAdapter implements JsonDeserializer<JSONArray>, JsonSerializer<JSONArray> {

    @Override
    public JSONArray deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Only the exact JSONArray type given an array element is converted. JSON null, objects,
        // strings or a parse failure all return an empty JSONArray.
        if (typeOfT.equals(JSONArray.class) && json.isJsonArray()) {
            try {
                return new JSONArray(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONArray();
    }

    @Override
    public JsonElement serialize(JSONArray src, Type typeOfSrc, JsonSerializationContext context) {
        // The output is a quoted string, so feeding it back into deserialize fails the isJsonArray
        // check and yields an empty array.
        return new JsonPrimitive(src.toString());
    }
}
