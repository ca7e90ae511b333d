/*
 * Input stage of one frame: its texture input, timestamp, mirror flag, camera flags, crop rect,
 * capture state and size. reset clears mirrored and the capture state. textureData, regionRect,
 * timestamp and size keep their values.
 */
package com.rallenia.obteto.camera.preview.arch.data.frame.innerstream;

import android.graphics.RectF;

import com.rallenia.obteto.camera.preview.arch.data.frame.CameraInfo;

public class InputStageData {

    /*** 时间戳 ***/
    public long timestamp;
    public final TextureInputData textureData = new TextureInputData();
    public boolean mirrored;
    public final CameraInfo cameraInfo = new CameraInfo();
    /*** 裁剪区域 ***/
    public final RectF regionRect = new RectF();
    public final CaptureState captureState = new CaptureState();
    public int width;
    public int height;

    public void reset() {
        mirrored = false;
        captureState.reset();
        cameraInfo.reset();
    }
}
