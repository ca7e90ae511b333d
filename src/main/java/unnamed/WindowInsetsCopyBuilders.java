package unnamed;

import android.view.WindowInsets;

/**
 * Helper for creating copy-based {@link WindowInsets.Builder} instances.
 */
public abstract class WindowInsetsCopyBuilders {

    public static WindowInsets.Builder createBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
