package com.rallenia.obteto.local.chat.config;

/**
 * Mime type checks for picked pictures.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /**
     * True for "image/gif" in any letter case; false for null.
     */
    public static boolean isGif(String mimeType) {
        return mimeType != null && mimeType.equalsIgnoreCase("image/gif");
    }
}
