package unnamed;

import android.adservices.adselection.AdSelectionConfig;

/** Helper for creating {@link AdSelectionConfig.Builder} instances. */
public abstract class AdSelectionConfigBuilders {

    public static AdSelectionConfig.Builder createBuilder() {
        return new AdSelectionConfig.Builder();
    }
}
