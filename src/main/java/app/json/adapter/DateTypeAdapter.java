/*
 * Parses JSON strings into Date by trying each DateFormat of a shared list in order, and formats
 * dates with the first one. Both directions lock on the list because DateFormat objects hold
 * mutable state and are not thread-safe. This lets one adapter serve several threads, but calls
 * run one at a time.
 */
package app.json.adapter;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * 日期类型适配器，支持多类型日期格式化兼容解析；
 * 日期输出格式为多类型日期格式化的第一条；
 */
public final class DateTypeAdapter extends TypeAdapter<Date> {

    /**
     * Writing needs at least one entry, because it uses formats.get(0). With an empty list, every
     * string read is rejected.
     */
    public final List<DateFormat> formats;

    public DateTypeAdapter(List<DateFormat> formats) {
        this.formats = formats;
    }

    @Override
    public Date read(JsonReader reader) throws IOException {
        synchronized (formats) {
            Date date;

            JsonToken peek = reader.peek();
            if (peek == JsonToken.NULL) {
                reader.nextNull();
                // A JSON null reads as the current time, not as null.
                date = new Date();
            } else if (peek == JsonToken.STRING) {
                String nextString = reader.nextString();
                date = null;
                // The first format that parses wins. DateFormat.parse(String) does not need to
                // consume the whole text, so a shorter pattern placed earlier can match a longer
                // input and cut off its tail.
                for (int i = 0, size = formats.size(); date == null && i < size; i++) {
                    try {
                        date = formats.get(i).parse(nextString);
                    } catch (ParseException e) {//不处理，尝试下一个格式解析
                    }
                }
                if (date == null) {
                    throw new JsonParseException("Bad date format, the resource = " + nextString);
                }
            } else {
                // Numbers, booleans, arrays and objects are all rejected here.
                throw new JsonParseException("The date should be a string value");
            }
            return date;
        }
    }

    @Override
    public void write(JsonWriter writer, Date value) throws IOException {
        synchronized (formats) {
            if (value == null) {
                writer.nullValue();
            } else {
                writer.value(formats.get(0).format(value));
            }
        }
    }
}
