/*
 * Lenient Float adapter that never yields null. JSON null and non-numeric strings read as 0,
 * booleans read as 1 or 0, and numbers are parsed from their text by NumberUtils. Exceptions are
 * printed and swallowed. Writing emits the value as a JSON string, not as a JSON number.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.md.gson.json.NumberUtils;

/**
 * Float类型适配器
 */
public final class FloatTypeAdapter extends TypeAdapter<Float> {

    @Override
    public Float read(JsonReader reader) {
        float result = 0;
        try {
            if (reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.BOOLEAN) {
                    // true gives 1.0f and false gives 0.0f.
                    result = reader.nextBoolean() ? 1 : 0;
                } else if (reader.peek() != JsonToken.STRING) {
                    // For a NUMBER token, nextString returns the literal text, so 1.5 becomes
                    // "1.5" before conversion. An object or array start makes it throw, and the
                    // result stays 0.
                    String nextString = reader.nextString();
                    result = NumberUtils.convertToFloat(nextString, 0f);
                } else {
                    String nextString = reader.nextString();
                    // A string rejected by isNumeric leaves the result at 0.
                    if (NumberUtils.isNumeric(nextString)) {
                        result = NumberUtils.convertToFloat(nextString, 0f);
                    }
                }
            } else {
                reader.nextNull();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void write(JsonWriter writer, Float value) {
        try {
            // The output is quoted: 1.5f is written as "1.5", and null as "0.0".
            writer.value(((value == null) ? Float.valueOf(0f) : value).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
