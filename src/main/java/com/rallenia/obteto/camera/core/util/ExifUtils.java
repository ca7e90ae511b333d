/*
 * Works out how a captured JPEG must be rotated and whether it must be mirrored.
 * readExifOrientation walks the JPEG segments with readInt to find the EXIF block and its
 * orientation tag. computeImageRotation then adds a per-facing correction read from CameraStore.
 * orientationToExifValue turns an angle and a mirror flag back into an EXIF orientation code.
 * Malformed or missing data yields a rotation of 0.
 */
package com.rallenia.obteto.camera.core.util;

import android.content.Context;
import android.media.ExifInterface;

public class ExifUtils {

    /**
     * 判断相机是否需要进行镜像操作，会根据相机是否使能前置镜像功能，相机是前后而进行判断
     */
    public static boolean isFrontFacingEnabled(Context context, boolean isFrontFacing) {
        // Mirroring is considered only for the front camera, where it follows the stored
        // auto-mirror setting; the back camera gets false.
        if (isFrontFacing) {
            return CameraStore.isAutoMirror(context);
        }

        return false;
    }

    /**
     * Packs length bytes, at most 4 to fit an int, starting at offset, most significant first. For
     * little-endian it starts at the last byte and walks backwards. Example: bytes 01 02 read as
     * 0x0102, which is 258, big-endian, and as 0x0201, which is 513, little-endian.
     */
    public static int readInt(byte[] scrBuf, int offset, int length, boolean littleEndian) {
        int value = 0;
        int step = 1;
        if (littleEndian) {
            offset += length - 1;
            step = -1;
        }
        for (int j = 0; j < length; j++, offset += step) {
            value = value << 8;
            value |= 0xFF & scrBuf[offset];
        }
        return value;
    }

    /**
     * 根据 orientation，是否需要进行镜像操作
     * 得到正确的使用 exif 旋转角度
     */
    public static int orientationToExifValue(int orientation, boolean needMirror) {
        // Angles other than 0, 90, 180 and 270 are treated like 0. With mirroring, each rotation
        // maps to the EXIF code for the matching flip, for example 90 to transpose and 180 to a
        // vertical flip.
        switch (orientation) {
            case 0: {
                return needMirror ? ExifInterface.ORIENTATION_FLIP_HORIZONTAL : ExifInterface.ORIENTATION_NORMAL;
            }
            case 90: {
                return needMirror ? ExifInterface.ORIENTATION_TRANSPOSE : ExifInterface.ORIENTATION_ROTATE_90;
            }
            case 180: {
                return needMirror ? ExifInterface.ORIENTATION_FLIP_VERTICAL : ExifInterface.ORIENTATION_ROTATE_180;
            }
            case 270: {
                return needMirror ? ExifInterface.ORIENTATION_TRANSVERSE : ExifInterface.ORIENTATION_ROTATE_270;
            }
        }
        return needMirror ? ExifInterface.ORIENTATION_FLIP_HORIZONTAL : ExifInterface.ORIENTATION_NORMAL;
    }

    /**
     * These are the first four bytes of the TIFF header inside EXIF data, read big-endian, with
     * one value for each byte order. TAG_ORIENTATION is the tag of the IFD entry that holds the
     * orientation.
     */
    public final static int BIG_ENDIAN = 0x4d4d002a;
    public final static int LITTLE_ENDIAN = 0x49492a00;
    public final static int TAG_ORIENTATION = 0x0112;

    /**
     * Returns the rotation stored in EXIF as 0, 90, 180 or 270. It returns 0 for null input,
     * malformed segments, an unknown byte order, or a missing or unsupported tag.
     */
    public static int readExifOrientation(byte[] imgData) {
        if (imgData == null) {
            return 0;
        }

        int idx = 0;

        // Sequence -- 0xFFD8 -- (APP1 marker starts with 0xFFE1)-- 2 bytes length
        int length = 0;
        // Keeps at least four bytes ahead, so a marker and its two-byte length can always be read.
        while (idx + 3 < imgData.length) {
            int v = imgData[idx++] & 0xFF;
            if (v == 0xFF) {
                int marker = imgData[idx++] & 0xFF;
                // A repeated 0xFF is fill before a marker, so the index backs up and the second
                // 0xFF is read again as the prefix.
                if (marker == 0xFF) {
                    idx--;
                    continue;
                }
                // Start-of-image and the TEM marker carry no length field. End-of-image and
                // start-of-scan end the search, because the header segments come before the image
                // data.
                if (marker == 0xD8 || marker == 0x01) {
                    continue;
                }
                if (marker == 0xD9 || marker == 0xDA) {
                    break;
                }

                // The big-endian segment length counts its own two bytes, so idx plus length lands
                // on the next marker.
                length = readInt(imgData, idx, 2, false);
                if (length < 2 || idx + length > imgData.length) {
                    if (Logger.isEnabled()) {
                        Logger.logAlways("ExifUtils", "Invalid length");
                    }
                    return 0;
                }

                // Break if marker is EXIF in APP1
                if (marker == 0xE1 && length >= 8
                        && readInt(imgData, idx + 2, 4, false) == 0x45786966
                        && readInt(imgData, idx + 6, 2, false) == 0) {
                    // Skips the two length bytes and the six-byte EXIF identifier, which leaves
                    // idx on the TIFF header and length as the size of the TIFF block.
                    idx += 8;
                    length -= 8;
                    break;
                }

                // Skip other markers.
                idx += length;
                length = 0;
            } else {
                // Stop at the first byte that is not a marker prefix.
                break;
            }
        }

        if (length > 8) {
            // Identify the byte order.
            int tag = readInt(imgData, idx, 4, false);
            if ((tag != BIG_ENDIAN) && (tag != LITTLE_ENDIAN)) {
                if (Logger.isEnabled()) {
                    Logger.logAlways("ExifUtils", "Invalid byte order");
                }
                return 0;
            }
            boolean littleEndian = (tag == LITTLE_ENDIAN);

            // Get the offset and move to the first IFD.
            int offset = readInt(imgData, idx + 4, 4, littleEndian) + 2;
            if (offset < 10 || offset > length) {
                if (Logger.isEnabled()) {
                    Logger.logAlways("ExifUtils", "Invalid offset");
                }
                return 0;
            }
            idx += offset;
            length -= offset;

            // Get the count and go through all the elements.
            int count = readInt(imgData, idx - 2, 2, littleEndian);
            int orientationIdx = -1;
            // Each IFD entry is 12 bytes: tag, type, count and value. A short value such as
            // orientation sits in the first two bytes of the value field, at offset 8 in the
            // entry.
            while (count-- > 0 && length >= 12) {
                // If Tag == 0x0112 (orientation), store idx of entry, continue
                // to read exif bytes.
                tag = readInt(imgData, idx, 2, littleEndian);
                if (tag == TAG_ORIENTATION) {
                    orientationIdx = idx;
                    break;
                }
                idx += 12;
                length -= 12;
            }
            if (orientationIdx != -1) {
                int orientationValue = readInt(imgData, orientationIdx + 8, 2, littleEndian);
                // EXIF codes 1, 3, 6 and 8 are the plain rotations; mirrored codes are not handled
                // here and give 0.
                switch (orientationValue) {
                    case 1:
                        return 0;
                    case 3:
                        return 180;
                    case 6:
                        return 90;
                    case 8:
                        return 270;
                    default:
                        if (Logger.isEnabled()) {
                            Logger.logIfEnabled("ExifUtils", "Unsupported orientation");
                        }
                        return 0;
                }
            }
        }

        if (Logger.isEnabled()) {
            Logger.logWarning("ExifUtils", "Orientation not found");
        }
        return 0;
    }

    /**
     * Adds the EXIF rotation to a stored per-facing correction. Stored values 1 to 3 are quarter
     * turns and become 90 to 270; any other value is used as degrees. Example: EXIF 90 plus a
     * stored 3, which becomes 270, gives 360, which wraps to 0.
     */
    public static int computeImageRotation(Context context, byte[] data, boolean isFrontFacing, int deviceOrientation) {
        int exifRotation = readExifOrientation(data);

        int imageOrientation;
        if (isFrontFacing) {
            imageOrientation = CameraStore.getImageOrientation(context, "FRONT_FACING");
            if (imageOrientation == 1 || imageOrientation == 2 || imageOrientation == 3) {
                imageOrientation = imageOrientation * 90;
            }
        } else {
            imageOrientation = CameraStore.getImageOrientation(context, "BACK_FACING");
            if (imageOrientation == 1 || imageOrientation == 2 || imageOrientation == 3) {
                imageOrientation = imageOrientation * 90;
            }
        }

        //exif + imageOrientation，暂时不使用 deviceOrientation
        return (exifRotation + imageOrientation) % 360;
    }

}
