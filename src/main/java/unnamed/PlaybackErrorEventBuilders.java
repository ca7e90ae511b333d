package unnamed;

import android.media.metrics.PlaybackErrorEvent;

/** Helper for building {@link PlaybackErrorEvent} instances. */
public abstract class PlaybackErrorEventBuilders {

    public static PlaybackErrorEvent.Builder createBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
