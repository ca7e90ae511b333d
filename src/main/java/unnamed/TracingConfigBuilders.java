package unnamed;

import android.webkit.TracingConfig;

/** Helper for creating {@link TracingConfig.Builder} instances. */
public abstract class TracingConfigBuilders {

    public static TracingConfig.Builder createBuilder() {
        return new TracingConfig.Builder();
    }
}
