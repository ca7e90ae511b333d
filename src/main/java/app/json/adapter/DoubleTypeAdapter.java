/*
 * Lenient Double adapter that never yields null. JSON null and strings that are not numeric read
 * as 0, booleans read as 1 or 0, and numeric strings are converted. Exceptions in reading or
 * writing are printed and swallowed, so the value is then 0 or nothing is written.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.md.gson.json.NumberUtils;

/**
 * Double类型适配器
 */
public final class DoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public Double read(JsonReader reader) {
        double result = 0;
        try {
            if (reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.BOOLEAN) {
                    // true gives 1.0 and false gives 0.0.
                    result = reader.nextBoolean() ? 1 : 0;
                } else if (reader.peek() != JsonToken.STRING) {
                    // Tokens such as an object start make nextDouble throw, and the catch below
                    // turns that into 0.
                    result = reader.nextDouble();
                } else {
                    String nextString = reader.nextString();
                    // A string rejected by isNumeric, such as "abc", leaves the result at 0.0.
                    if (NumberUtils.isNumeric(nextString)) {
                        result = NumberUtils.convertToDouble(nextString, 0d);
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
    public void write(JsonWriter writer, Double value) {
        try {
            // null is written as 0.0 rather than as JSON null.
            writer.value((value == null) ? Double.valueOf(0D) : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
