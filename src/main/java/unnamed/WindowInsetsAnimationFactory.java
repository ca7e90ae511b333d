package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * Helper for creating {@link WindowInsetsAnimation} instances.
 */
public abstract class WindowInsetsAnimationFactory {

    /**
     * Creates a new {@link WindowInsetsAnimation}.
     *
     * @param typeMask bitmask of inset types controlled by the animation
     * @param interpolator animation interpolator
     * @param durationMillis animation duration in milliseconds
     * @return the constructed animation instance
     */
    public static WindowInsetsAnimation createInsetsAnimation(
            int typeMask, Interpolator interpolator, long durationMillis) {
        // Arguments are forwarded in the constructor's order: type mask, interpolator, then
        // duration in milliseconds.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
