/*
 * Returns a new capture-configuration builder bound to the given media projection on each call,
 * leaving the caller to configure and build it.
 */
package unnamed;

import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;

/** Helper for creating {@link AudioPlaybackCaptureConfiguration.Builder} instances. */
public abstract class AudioCaptureConfigBuilders {

    public static AudioPlaybackCaptureConfiguration.Builder createBuilder(MediaProjection projection) {
        return new AudioPlaybackCaptureConfiguration.Builder(projection);
    }
}
