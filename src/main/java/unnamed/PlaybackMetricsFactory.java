package unnamed;

import android.media.metrics.PlaybackMetrics;

/**
 * Helper for building playback metric records.
 */
public abstract class PlaybackMetricsFactory {

    /**
     * Creates a new, empty builder for {@link PlaybackMetrics}.
     *
     * @return a builder to configure playback metrics
     */
    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        // A new, empty builder is returned on every call.
        return new PlaybackMetrics.Builder();
    }
}
