package com.rallenia.obteto.camera.core.nodes;

import androidx.annotation.Nullable;

import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread;
import com.rallenia.obteto.camera.preview.arch.data.frame.DetectFrameData;
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;

/**
 * 处理器，用于对数据的处理
 */
public interface NodesNormalProvider extends NodesProvider {
    /**
     * 每个数据渲染帧回调，如果需要处理数据，请返回true
     *
     * @return 数据请求
     */
    boolean isRequiredProcess();

    /**
     * 返回数据在DetectData的类型
     *
     * @return 数据类型
     */
    int requestDataForDetect();

    /**
     * 帧数据回调，并且传入DetectData，允许处理器对数据的处理
     *
     * @param frameData 帧数据
     * @param dectData  检测数据
     */
    void process(DetectFrameData frameData, DetectData dectData);

    /**
     * 发送帧数据到渲染线程
     *
     * @param data      处理器提交的数据
     * @param frameData 帧的渲染数据
     */
    @RenderThread
    void send(@Nullable Object data, RenderFrameData frameData);

    /**
     * 通知处理器终止
     *
     * @param data 数据
     */
    void recycle(Object data);
}
