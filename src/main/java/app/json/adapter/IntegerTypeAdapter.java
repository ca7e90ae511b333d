package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.md.gson.json.NumberUtils;

/**
 * Integer类型适配器
 */
public final class IntegerTypeAdapter extends TypeAdapter<Integer> {

    /**
     * Lenient: null, non-numeric strings and any read failure give 0 instead of null or an
     * exception; booleans give 1 or 0.
     */
    @Override
    public Integer read(JsonReader reader) {
        int result = 0;
        try {
            if (reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.BOOLEAN) {
                    result = reader.nextBoolean() ? 1 : 0;
                } else if (reader.peek() != JsonToken.STRING) {
                    // nextInt throws for values like 1.5 or 3000000000; the value is then
                    // skipped and 0 is left.
                    try {
                        result = reader.nextInt();
                    } catch (NumberFormatException e) {
                        reader.skipValue();
                    }
                } else {
                    String nextString = reader.nextString();
                    if (NumberUtils.isNumeric(nextString)) {
                        result = NumberUtils.convertToInt(nextString, 0);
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
    public void write(JsonWriter writer, Integer value) {
        try {
            writer.value((value == null) ? Integer.valueOf(0) : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
