/*
 * Reports whether a frame producer is ready and gives readable status text.
 */
package com.rallenia.obteto.camera.preview.arch.producer;

/**
 * 视频帧数据生成实体类状态参数
 *
 */
public interface ProducerStatus {

    boolean isReady();

    String getStatusText();
}
