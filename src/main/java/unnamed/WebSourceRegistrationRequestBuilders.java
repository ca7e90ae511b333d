/*
 * Hands a raw List and a Uri, unchanged and in that order, to the builder constructor; because the
 * List is raw, its element type is not checked at compile time.
 */
package unnamed;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

/**
 * Helper for creating {@link WebSourceRegistrationRequest.Builder} instances.
 */
public abstract class WebSourceRegistrationRequestBuilders {

    public static WebSourceRegistrationRequest.Builder createBuilder(
            List topOriginUris, Uri registrationUri) {
        return new WebSourceRegistrationRequest.Builder(topOriginUris, registrationUri);
    }
}
