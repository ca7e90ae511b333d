/*
 * Callback for the end of detection on one video frame, run on the primary thread.
 * ImageReaderProducer passes null while it is stopped or not yet started, and otherwise the latest
 * result and its crop rect.
 */
package com.rallenia.obteto.camera.preview.arch.listeners;

import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.annotation.PrimaryThread;

public interface DetectListener {

    /**
     * 通知视频帧检测结束
     *
     * @param detectData 若不为空,则包含了需要识别的数据; 若为空,则没有任何识别结果
     * @param regionRect detect图片相对于原图的区域
     */
    @PrimaryThread
    void onDetected(DetectData detectData, @Nullable RectF regionRect);
}
