package unnamed;

import android.adservices.common.AdData;

/**
 * Helper for constructing {@link AdData} instances.
 */
public abstract class AdDataFactory {

    /**
     * Creates a new builder for {@link AdData}.
     *
     * @return a new builder instance
     */
    public static AdData.Builder createAdDataBuilder() {
        // Each call returns a separate builder, so callers never share builder state.
        return new AdData.Builder();
    }
}
