/*
 * Builds MediaTaskBean instances marked IMAGE or VIDEO, each taking the image path as its first
 * argument.
 */
package com.rallenia.obteto.ugc.upload.tasks

import com.rallenia.obteto.ugc.task.MediaTaskBean
import com.rallenia.obteto.ugc.task.MediaType

/**
 * 媒体任务创建工厂
 */
class MediaTaskBeanFactory {

    /**
     * 创建图片媒体任务
     */
    fun createImageBean(
        imagePath: String,
        type: String
    ): MediaTaskBean {
        return MediaTaskBean(imagePath, imageBizType = type, mediaType = MediaType.IMAGE)
    }

    /**
     * 创建视频媒体任务
     */
    fun createVideoBean(
        imagePath: String,
        videoPath: String,
        type: String
    ): MediaTaskBean {
        // The one type string fills both imageBizType and videoBizType, and videoPath goes in as
        // videoOriginalUrl.
        return MediaTaskBean(
            imagePath,
            imageBizType = type,
            videoBizType = type,
            videoOriginalUrl = videoPath,
            mediaType = MediaType.VIDEO
        )
    }

}
