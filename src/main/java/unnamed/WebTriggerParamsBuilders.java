/*
 * Returns a new trigger params builder seeded with the given trigger URI on every call.
 */
package unnamed;

import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

/** Helper for creating {@link WebTriggerParams.Builder} instances. */
public abstract class WebTriggerParamsBuilders {

    public static WebTriggerParams.Builder createBuilder(Uri triggerUri) {
        return new WebTriggerParams.Builder(triggerUri);
    }
}
