package com.rallenia.obteto.camera.core.util;

import android.media.ExifInterface;

/**
 * Written from its callers (no copy in the tree): turns a frame's rotation in degrees into the
 * EXIF orientation the render data carries (RgbaData/YuvData reset theirs to 1, ORIENTATION_NORMAL).
 * A front camera's frame is mirrored, so it gets the mirrored counterpart of the same turn.
 */
public final class RenderDataExifUtil {

    private RenderDataExifUtil() {
    }

    public static int toExifOrientation(int degrees) {
        switch (((degrees % 360) + 360) % 360) {
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            default:
                return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    public static int getRotation(boolean backFacing, int degrees) {
        if (backFacing) {
            return toExifOrientation(degrees);
        }
        switch (((degrees % 360) + 360) % 360) {
            case 90:
                return ExifInterface.ORIENTATION_TRANSVERSE;
            case 180:
                return ExifInterface.ORIENTATION_FLIP_VERTICAL;
            case 270:
                return ExifInterface.ORIENTATION_TRANSPOSE;
            default:
                return ExifInterface.ORIENTATION_FLIP_HORIZONTAL;
        }
    }

    public static int calculateExifOrientation(boolean backFacing, int sensorOrientation) {
        return getRotation(backFacing, sensorOrientation);
    }
}
