/*
 * Passes the read straight to the reader, so the returned count and any IOException come from it
 * unchanged.
 */
package unnamed;

import android.media.MediaParser;

import java.io.IOException;

/** Helper for invoking {@link MediaParser.InputReader#read}. */
public abstract class MediaInputReaderAccess {

    public static int read(
            MediaParser.InputReader reader, byte[] buffer, int offset, int length) throws IOException {
        return reader.read(buffer, offset, length);
    }
}
