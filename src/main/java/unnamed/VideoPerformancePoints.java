/*
 * Builds a performance point from a frame width, height and frame rate, passing all three
 * unchanged to the platform constructor with no validation here.
 */
package unnamed;

import android.media.MediaCodecInfo;

/**
 * Helper for creating {@link MediaCodecInfo.VideoCapabilities.PerformancePoint}
 * instances.
 */
public abstract class VideoPerformancePoints {

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(
            int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
