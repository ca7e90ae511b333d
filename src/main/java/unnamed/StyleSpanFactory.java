package unnamed;

import android.text.style.StyleSpan;

/**
 * Helper for creating {@link StyleSpan} instances.
 */
public abstract class StyleSpanFactory {

    public static StyleSpan createStyleSpan(int style, int intervals) {
        return new StyleSpan(style, intervals);
    }
}
