package com.rallenia.obteto.camera.preview.arch.producer;

import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.annotation.PrimaryThread;
import com.rallenia.obteto.camera.preview.arch.data.frame.DetectFrameData;

/**
 * 检测逻辑实体对象,用于处理相机回调的视频帧进行基础数据识别
 *
 */
public interface DetectorInterface {

    /**
     * 唤起 Interval Provider更新结果
     * @return 返回包含目前已有检测结果的标志 标志所对应的检测结果都不为空
     */
    public int requestDetect();

    /**
     * @param detectFrameData 数据帧
     * @return detectDatas 返回初步检测结果
     */
    @PrimaryThread
    public DetectData detect(DetectFrameData detectFrameData);

}
