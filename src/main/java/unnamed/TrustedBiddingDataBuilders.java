package unnamed;

import android.adservices.customaudience.TrustedBiddingData;

/** Helper for creating {@link TrustedBiddingData.Builder} instances. */
public abstract class TrustedBiddingDataBuilders {

    public static TrustedBiddingData.Builder createBuilder() {
        return new TrustedBiddingData.Builder();
    }
}
