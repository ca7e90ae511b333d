package unnamed;

import android.view.WindowInsets;

/**
 * Helper for creating {@link WindowInsets.Builder} instances.
 */
public abstract class WindowInsetsBuilders {

    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }
}
