package com.rallenia.obteto.camera.preview.arch.data.frame;

public class EffectFrameData {

    /*** 是否有特效 ***/
    public boolean enabled;
    /** The render frame's ready flag (a capture frame), copied by FrameDispatchHandler. */
    public boolean ready;
    /*** 宽度 ***/
    public int width;
    /*** 高度 ***/
    public int height;
    public final CameraInfo cameraInfo = new CameraInfo();
    public final YuvData yuvData = new YuvData();
    public final RgbaData rgbaData = new RgbaData();

}
