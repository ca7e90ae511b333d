package com.rallenia.obteto.camera.preview.arch.data.frame.innerstream;

import android.graphics.RectF;

import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.data.frame.CameraInfo;
import com.rallenia.obteto.camera.preview.arch.data.frame.RgbaData;
import com.rallenia.obteto.camera.preview.arch.data.frame.YuvData;

/**
 * Per-stage frame data. reset leaves the size, timestamps, flags, detectData and userData in
 * place.
 */
public class StageFrameData {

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
    public boolean needDetect;
    public boolean flipped;
    /** Whether the frame carries a sub-region (a region rect other than the whole 1x1 frame); CameraProducer sets it, CameraConsumer hands it on as the render frame's crop flag. */
    public boolean hasRegion;
    /*** 检测数据 ***/
    public DetectData detectData;
    public final CaptureState captureState = new CaptureState();
    public final CameraInfo cameraInfo = new CameraInfo();
    public boolean mirrored;
    /*** 透传对外数据 ***/
    public Object userData;

    public boolean firstFrame;

    public void reset() {
        yuvData.reset();
        rgbaData.reset();
        captureState.reset();
        cameraInfo.reset();
    }

}
