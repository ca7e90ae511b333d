/*
 * Holds one frame as handed to rendering: its FBO, its YUV and RGBA pixels, crop rect, size,
 * timestamps, mirror and flip flags, readiness, detection data, timing collector and camera flags.
 * The pixel holders, rect and camera info are final and are reset in place.
 */
package com.rallenia.obteto.camera.preview.arch.data.frame;

import android.graphics.RectF;

import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.data.TimeConsumingCollector;
import com.rallenia.obteto.camera.preview.gles.res.Fbo;

public class RenderFrameData {

    /*** FBO ***/
    public Fbo fbo;
    /*** 主画面YUV ***/
    public final YuvData yuvData = new YuvData();
    /*** 主画面 RGBA ***/
    public final RgbaData rgbaData = new RgbaData();
    /*** 裁剪区域 ***/
    public final RectF regionRect = new RectF();
    /*** 宽度 ***/
    public int width;
    /*** 高度 ***/
    public int height;
    public long inputTimestamp;
    public long outputTimestamp;
    /*** 是否镜像 ***/
    public boolean mirrored;
    /*** 是否就绪 ***/
    public boolean ready;
    /*** 检测数据 ***/
    public DetectData detectData;
    public TimeConsumingCollector timeCollector;
    public boolean flipped;
    /** The stage frame's hasRegion: the screen output crops the texture to regionRect. */
    public boolean isCropTextureForOutput;

    public final CameraInfo cameraInfo = new CameraInfo();

    public boolean firstFrame;

    /**
     * Clears the FBO, the pixel holders and ready. Size, timestamps, mirror and flip flags,
     * detectData, the crop flag and firstFrame keep their values. cameraInfo.reset changes none of
     * its flags.
     */
    public void reset() {
        fbo = null;
        yuvData.reset();
        rgbaData.reset();
        cameraInfo.reset();
        ready = false;
    }

}
