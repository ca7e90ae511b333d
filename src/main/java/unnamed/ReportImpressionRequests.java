/*
 * Combines an ad selection id and an ad selection config into one impression-report request, using
 * the two-argument constructor directly.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;

/** Helper for creating {@link ReportImpressionRequest} instances. */
public abstract class ReportImpressionRequests {

    public static ReportImpressionRequest createRequest(long adSelectionId, AdSelectionConfig config) {
        return new ReportImpressionRequest(adSelectionId, config);
    }
}
