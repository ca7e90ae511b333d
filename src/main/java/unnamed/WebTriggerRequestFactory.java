package unnamed;

import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

/**
 * Helper for building {@link WebTriggerRegistrationRequest} instances.
 */
public abstract class WebTriggerRequestFactory {

    /**
     * Creates a new builder for {@link WebTriggerRegistrationRequest}.
     *
     * @param triggerInfo the list of web trigger params
     * @param destination the destination URI
     * @return a new builder instance
     */
    public static WebTriggerRegistrationRequest.Builder newWebTriggerRequestBuilder(
            List<WebTriggerParams> triggerInfo, Uri destination) {
        // Both arguments go straight to the platform builder; this helper performs no checks of
        // its own on them.
        return new WebTriggerRegistrationRequest.Builder(triggerInfo, destination);
    }
}
