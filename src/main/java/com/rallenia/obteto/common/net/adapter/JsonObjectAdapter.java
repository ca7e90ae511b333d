/*
 * Bridges Gson and org.json objects. Reading re-parses the Gson tree's JSON text into a
 * JSONObject. Writing emits the object's text as one JSON string primitive rather than a nested
 * object.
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

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectAdapter implements JsonDeserializer<JSONObject>, JsonSerializer<JSONObject> {

    @Override
    public JSONObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Only the exact JSONObject type given an object element is converted. JSON null, arrays,
        // strings or a parse failure all return an empty JSONObject.
        if (typeOfT.equals(JSONObject.class) && json.isJsonObject()) {
            try {
                return new JSONObject(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }

    @Override
    public JsonElement serialize(JSONObject src, Type typeOfSrc, JsonSerializationContext context) {
        // The output is a quoted string, so feeding it back into deserialize fails the
        // isJsonObject check and yields an empty object.
        return new JsonPrimitive(src.toString());
    }

}
