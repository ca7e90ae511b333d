/*
 * Wraps the no-argument builder constructor so that each call hands back a new, unconfigured
 * join-request builder.
 */
package unnamed;

import android.adservices.customaudience.JoinCustomAudienceRequest;

/**
 * Helper for creating {@link JoinCustomAudienceRequest.Builder} instances.
 */
public abstract class JoinCustomAudienceRequestBuilders {

    public static JoinCustomAudienceRequest.Builder createBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
