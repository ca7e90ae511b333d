package unnamed;

import android.media.MediaParser;

/**
 * Helper for casting to {@link MediaParser.InputReader}.
 */
public abstract class MediaInputReaderCasts {

    public static MediaParser.InputReader asInputReader(Object source) {
        return (MediaParser.InputReader) source;
    }
}
