/*
 * Gives Gson a DateTypeAdapter for Date and its subclasses, built over SimpleDateFormat objects
 * made once from the given patterns, in order, with the default locale.
 */
package json.factory;

import app.json.adapter.DateTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DateTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * The same list is handed to every adapter this factory creates, so all of them share these
     * format objects.
     */
    public final ArrayList formats;

    public DateTypeAdapterFactory(String ... patterns) {
        int n = patterns.length;
        this.formats = new ArrayList(n);
        for (int i = 0; i < n; ++i) {
            this.formats.add(new SimpleDateFormat(patterns[i], Locale.getDefault()));
        }
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class rawType = typeToken.getRawType();
        if (Date.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new DateTypeAdapter(this.formats);
        } else {
            // Non-date types get null so Gson moves on to another factory.
            return null;
        }
    }
}
