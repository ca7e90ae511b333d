/*
 * Starts a new params builder from the given TextPaint; the caller sets the remaining text options
 * and builds it.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

/**
 * Helper for creating {@link PrecomputedText.Params.Builder} instances.
 */
public abstract class PrecomputedTextParamsBuilders {

    public static PrecomputedText.Params.Builder createBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
