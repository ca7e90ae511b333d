/*
 * Gathers one frame's data for detection: its YUV and RGBA pixels, crop rect, size, mirror flag,
 * pass-through user object and timing collector. The pixel holders and the rect are final and are
 * reused across frames.
 */
package com.rallenia.obteto.camera.preview.arch.data.frame;

import android.graphics.RectF;

import com.rallenia.obteto.camera.preview.arch.data.TimeConsumingCollector;

public class DetectFrameData {

    /*** 主画面YUV ***/
    public final YuvData yuvData = new YuvData();
    /*** 主画面 RGBA ***/
    public final RgbaData rgbaData = new RgbaData();
    /*** 裁剪区域 ***/
    public final RectF regionRect = new RectF();
    /*** 是否有检测 ***/
    public boolean detected;
    /*** 宽度 ***/
    public int width;
    /*** 高度 ***/
    public int height;
    /*** 是否镜像 ***/
    public boolean mirrored;
    /*** 透传对外数据 ***/
    public Object userData;
    public TimeConsumingCollector timeCollector;

    /**
     * Clears only the pixel holders and userData; detected, size, mirrored, regionRect and
     * timeCollector keep their values.
     */
    public void reset() {
        yuvData.reset();
        rgbaData.reset();
        userData = null;
    }

}
