/*
 * Constructs animation bounds from a lower and an upper Insets value, passing both to the platform
 * constructor unchanged.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

/**
 * Helper for creating {@link WindowInsetsAnimation.Bounds}.
 */
public abstract class WindowInsetsBounds {

    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }
}
