/*
 * convertYuv has an empty body, so calling it leaves rgb and every other argument unchanged.
 */
package com.rallenia.obteto.camera.preview.util;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class LibYUVWrapper {

    public static void convertYuv(byte[] y, byte uvRot[], int width, int height, int
            strideY, int strideUV, int yuvFmt, boolean isMirror, boolean isMirror2, byte[] rgb) {
    }
}
