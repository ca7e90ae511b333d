package unnamed;

import android.media.metrics.PlaybackStateEvent;

/**
 * Helper for creating {@link PlaybackStateEvent.Builder} instances.
 */
public abstract class PlaybackStateEventBuilders {

    public static PlaybackStateEvent.Builder createBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
