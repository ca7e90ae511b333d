/*
 * Lenient Long adapter that never yields null. JSON null reads as 0, booleans as 1 or 0, numbers
 * through nextLong, and numeric strings through NumberUtils. Exceptions are printed and swallowed,
 * so failures read as 0. Writing emits null as 0.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.md.gson.json.NumberUtils;

/**
 * Long类型适配器
 */
public final class LongTypeAdapter extends TypeAdapter<Long> {

    @Override
    public Long read(JsonReader reader) {
        long result = 0;
        try {
            if (reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.BOOLEAN) {
                    // true gives 1 and false gives 0.
                    result = reader.nextBoolean() ? 1 : 0;
                } else if (reader.peek() != JsonToken.STRING) {
                    // nextLong throws for fractions such as 2.5 or values beyond the long range;
                    // the value is then skipped and 0 is left.
                    try {
                        result = reader.nextLong();
                    } catch (NumberFormatException e) {
                        reader.skipValue();
                    }
                } else {
                    String nextString = reader.nextString();
                    // Only strings accepted by isNumeric are converted, and convertToLong falls
                    // back to 0L. Any other string leaves 0.
                    if (NumberUtils.isNumeric(nextString)) {
                        result = NumberUtils.convertToLong(nextString, 0L);
                    }
                }
            } else {
                // The null must still be consumed so the reader moves past it, and the result
                // stays 0.
                reader.nextNull();
            }
        } catch (Exception e) {
            // Other failures, such as an object token reaching nextLong, also end here and return
            // 0.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void write(JsonWriter writer, Long value) {
        try {
            // null is written as 0, not as JSON null.
            writer.value((value == null) ? Long.valueOf(0L) : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
