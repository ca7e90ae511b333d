/*
 * Wraps the no-argument constructor, so every call returns a separate, unconfigured builder for a
 * leave request.
 */
package unnamed;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

/**
 * Helper for creating {@link LeaveCustomAudienceRequest.Builder} instances.
 */
public abstract class LeaveCustomAudienceRequestBuilders {

    public static LeaveCustomAudienceRequest.Builder createBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
