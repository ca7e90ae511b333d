package unnamed;

import android.media.MediaParser;

/**
 * Helper for {@link MediaParser} input readers.
 */
public abstract class MediaParserUtils {

    /**
     * Retrieves the input length reported by the reader.
     *
     * @param inputReader reader backing the {@link MediaParser}
     * @return the length reported by {@link MediaParser.InputReader#getLength()}
     */
    public static long getInputLength(MediaParser.InputReader inputReader) {
        // Returns the reader's own value unchanged; any sentinel for an unknown length reaches the
        // caller as is.
        return inputReader.getLength();
    }
}
