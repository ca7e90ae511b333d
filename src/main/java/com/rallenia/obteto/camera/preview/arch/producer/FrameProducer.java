/*
 * Contract for a source of camera frames for detection. start binds a detector and reusable frame
 * data, together with the detection image size, mirroring and camera facing. stop halts processing
 * and destroy frees resources. A time collector and a detect listener receive timing and per-frame
 * results.
 */
package com.rallenia.obteto.camera.preview.arch.producer;

import android.graphics.RectF;

import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.data.TimeConsumingCollector;
import com.rallenia.obteto.camera.preview.arch.data.frame.DetectFrameData;
import com.rallenia.obteto.camera.preview.arch.listeners.DetectListener;

/**
 * 视频帧数据生成实体类接口
 *
 */
public interface FrameProducer {

    void start(DetectorInterface executor, DetectFrameData detectFrameData, Size previewSize, Size sensorSize, boolean isError, int detectImageWidth, int detectImageHeight, RectF regionRect, boolean isMirror,boolean isFrontCamera);

    void destroy();

    /**
     * 停止数据回调
     */
    void stop();

    void setTimeCollector(TimeConsumingCollector timeCollector);

    void setDetectListener(DetectListener listener);
}
