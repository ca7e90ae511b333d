package unnamed;

import android.adservices.customaudience.CustomAudience;

/**
 * Helper for creating {@link CustomAudience.Builder} instances.
 */
public abstract class CustomAudienceBuilders {

    public static CustomAudience.Builder createBuilder() {
        return new CustomAudience.Builder();
    }
}
