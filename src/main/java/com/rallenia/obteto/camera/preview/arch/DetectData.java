/*
 * Pairs an untyped detection result, null until set, with an orientation value.
 */
package com.rallenia.obteto.camera.preview.arch;

import androidx.annotation.Keep;

/**
 * 检测结果的数据
 */
@Keep
public class DetectData
{
    public int mDetectOrientation;
    public Object mDetectData = null;
}
