package unnamed;

import android.adservices.measurement.DeletionRequest;

/** Helper for creating {@link DeletionRequest.Builder} instances. */
public abstract class DeletionRequestBuilders {

    public static DeletionRequest.Builder createBuilder() {
        return new DeletionRequest.Builder();
    }
}
