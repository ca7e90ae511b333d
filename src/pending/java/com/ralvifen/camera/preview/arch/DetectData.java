/*
 * Holds one frame's detection result as an untyped object, together with an orientation value.
 */
package com.ralvifen.camera.preview.arch;

import androidx.annotation.Keep;

@Keep
public class DetectData {

    /**
     * 当前帧检测结果对象
     */
    public Object mDetectData = null;
    public int mDetectOrientation;
}
