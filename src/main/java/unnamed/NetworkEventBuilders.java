package unnamed;

import android.media.metrics.NetworkEvent;

/** Helper for building {@link NetworkEvent} instances. */
public abstract class NetworkEventBuilders {

    public static NetworkEvent.Builder createBuilder() {
        return new NetworkEvent.Builder();
    }
}
