/*
 * Reads any JSON value into a String. Strings and numbers keep their text, booleans become "true"
 * or "false", and null stays null. Arrays and objects are parsed into plain lists and maps by
 * readValue, then re-serialized with the Gson instance, so a String field can hold a nested JSON
 * fragment. Writing emits the string as a JSON string. Both directions synchronize on the adapter.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.md.gson.json.NumberUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * String类型适配器
 */
public final class StringTypeAdapter extends TypeAdapter<String> {

    /**
     * Used only to re-serialize arrays, objects and booleans in read.
     */
    public Gson gson;

    public StringTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    /**
     * 解析那些没有对应泛型Json对象的数据，防止解析问题，直接解释为集合
     */
    @SuppressWarnings("unchecked")
    public final Object readValue(JsonReader reader) throws IOException {
        // Stays null for a JSON null, so lists and maps can hold null entries.
        Object object = null;

        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_ARRAY:
                object = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    ((ArrayList) object).add(readValue(reader));
                }
                reader.endArray();
                break;
            case BEGIN_OBJECT:
                // LinkedTreeMap keeps insertion order, so keys are re-serialized in input order.
                // For duplicate names, put keeps the last value.
                object = new LinkedTreeMap<String, Object>();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    ((LinkedTreeMap<String, Object>) object).put(name, readValue(reader));
                }
                reader.endObject();
                break;
            case STRING:
                object = reader.nextString();
                break;
            case NUMBER:
                // 整数读为Long，其余读为Double
                String value = reader.nextString();
                // Text that isInteger accepts is parsed with Long.valueOf, which throws
                // NumberFormatException beyond the long range. Other text goes to Double.valueOf,
                // so 1.50 becomes 1.5.
                if (NumberUtils.isInteger(value)) {
                    object = Long.valueOf(value);
                } else {
                    object = Double.valueOf(value);
                }
                break;
            case BOOLEAN:
                object = reader.nextBoolean();
                break;
            case NULL:
                reader.nextNull();
                break;
            case END_DOCUMENT:
            case NAME:
            case END_OBJECT:
            case END_ARRAY:
            default:
                // Reaching here means the reader is not at the start of a value.
                throw new IllegalStateException();
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String read(JsonReader reader) throws IOException {
        // The lock makes concurrent reads and writes through this adapter run one at a time.
        synchronized (this) {
            String result = null;

            JsonToken peek = reader.peek();
            switch (peek) {
                case BEGIN_ARRAY:
                    Object list = new ArrayList();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ((ArrayList) list).add(readValue(reader));
                    }
                    reader.endArray();
                    // Example: [1,"a"] becomes a list of Long 1 and "a", which is re-serialized as
                    // the text [1,"a"]. Output formatting follows the Gson instance's own
                    // settings.
                    result = gson.toJson(list);
                    break;
                case BEGIN_OBJECT:
                    Object map = new LinkedTreeMap<String, Object>();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        ((LinkedTreeMap<String, Object>) map).put(name, readValue(reader));
                    }
                    reader.endObject();
                    // Example: {"a":true} becomes the text {"a":true}. Whether members with null
                    // values survive depends on the Gson instance's serializeNulls setting.
                    result = gson.toJson(map);
                    break;
                case BOOLEAN:
                    // Yields the text true or false.
                    result = gson.toJson(reader.nextBoolean());
                    break;
                case NULL:
                    // The result stays null, so a JSON null maps to a Java null.
                    reader.nextNull();
                    break;
                default:
                    // Covers STRING and NUMBER. A top-level number keeps its literal text, so 1.50
                    // stays "1.50", unlike numbers inside arrays or objects. Closing tokens make
                    // nextString throw.
                    result = reader.nextString();
                    break;
            }

            return result;
        }
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        // The lock is the same one read uses.
        synchronized (this) {
            if (value == null) {
                writer.nullValue();
            } else {
                writer.value(value);
            }
        }
    }
}
