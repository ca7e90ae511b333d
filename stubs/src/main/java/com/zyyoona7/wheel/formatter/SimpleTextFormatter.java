// Stands in for zyyoona7's SimpleTextFormatter (not served): turns an item into the text its wheel row shows.
package com.zyyoona7.wheel.formatter;

public abstract class SimpleTextFormatter<T> {
    public abstract Object text(T item);

    @SuppressWarnings("unchecked")
    public String formatText(Object item) {
        if (item == null) return "";
        Object t = text((T) item);
        return t == null ? "" : t.toString();
    }
}
