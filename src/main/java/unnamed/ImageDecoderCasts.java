package unnamed;

import android.graphics.ImageDecoder;

/**
 * Helper for {@link ImageDecoder} listener casts.
 */
public abstract class ImageDecoderCasts {

    /**
     * Casts the source object to {@link ImageDecoder.OnHeaderDecodedListener}.
     *
     * @param source object expected to implement the listener
     * @return the listener reference
     */
    public static ImageDecoder.OnHeaderDecodedListener castToHeaderListener(Object source) {
        // Unchecked cast: an object that does not implement the listener throws ClassCastException
        // here, while null passes through.
        return (ImageDecoder.OnHeaderDecodedListener) source;
    }
}
