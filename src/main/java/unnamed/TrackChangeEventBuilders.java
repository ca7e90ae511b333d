package unnamed;

import android.media.metrics.TrackChangeEvent;

/**
 * Helper for creating {@link TrackChangeEvent.Builder} instances.
 */
public abstract class TrackChangeEventBuilders {

    public static TrackChangeEvent.Builder createBuilder(int trackState) {
        return new TrackChangeEvent.Builder(trackState);
    }
}
