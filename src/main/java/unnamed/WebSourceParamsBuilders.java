/*
 * Starts a web source params builder from the registration URI; each call creates an independent
 * builder for the caller to finish.
 */
package unnamed;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

/**
 * Helper for creating {@link WebSourceParams.Builder} instances.
 */
public abstract class WebSourceParamsBuilders {

    public static WebSourceParams.Builder createBuilder(Uri registrationUri) {
        return new WebSourceParams.Builder(registrationUri);
    }
}
