/*
 * Holds the local paths, remote URLs and biz types of one image-only or image-plus-video upload,
 * with its media type and success flag, and can be duplicated or overwritten field by field.
 */
package com.rallenia.obteto.ugc.task

import androidx.annotation.Keep

@Keep
class MediaTaskBean(
    var imageOriginalUrl: String = "",
    var imageRemoteUrl: String = "",
    var imageBizType: String = "",
    var imageDownloadUrl: String = "",
    var videoBizType: String = "",
    var videoOriginalUrl: String = "",
    var videoRemoteUrl: String = "",
    var videoDownloadUrl: String = "",
    var imageRemoteOriginalUrl : String = "",
    var mediaType: MediaType = MediaType.IMAGE,
    var isSuccess: Boolean = false
) {
    /**
     * Arguments are passed by position in constructor order; all nine URL and type arguments are
     * Strings, so a swapped pair still compiles.
     */
    fun copy() : MediaTaskBean {
        return MediaTaskBean(
            imageOriginalUrl, imageRemoteUrl, imageBizType, imageDownloadUrl,
            videoBizType, videoOriginalUrl, videoRemoteUrl,videoDownloadUrl,imageRemoteOriginalUrl,
            mediaType,isSuccess
        )
    }

    /**
     * Overwrites every field of this bean in place from bean; a null argument leaves it unchanged.
     */
    fun copy(bean: MediaTaskBean?) {
        if (bean == null) return

        imageOriginalUrl = bean.imageOriginalUrl
        imageRemoteUrl = bean.imageRemoteUrl
        imageBizType = bean.imageBizType
        imageDownloadUrl = bean.imageDownloadUrl
        videoBizType = bean.videoBizType
        videoOriginalUrl = bean.videoOriginalUrl
        videoRemoteUrl = bean.videoRemoteUrl
        videoDownloadUrl = bean.videoDownloadUrl
        imageRemoteOriginalUrl = bean.imageRemoteOriginalUrl
        mediaType = bean.mediaType
        isSuccess = bean.isSuccess
    }
}
