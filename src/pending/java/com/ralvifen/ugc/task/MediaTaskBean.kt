/*
 * Holds the local, remote and download URLs and business types of one image or video upload, plus
 * its media type and whether it succeeded. Every field is mutable and defaults to an empty string,
 * IMAGE or false. The no-argument copy builds a new bean with the same values, while the
 * one-argument copy overwrites this bean from another.
 */
package com.ralvifen.ugc.task

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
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
    var imageRemoteOriginalUrl: String = "",
    var mediaType: MediaType = MediaType.IMAGE,
    var isSuccess: Boolean = false
) {

    /**
     * Field-for-field clone, so later changes to the result leave this bean untouched.
     */
    fun copy(): MediaTaskBean {
        return MediaTaskBean(
            imageOriginalUrl,
            imageRemoteUrl,
            imageBizType,
            imageDownloadUrl,
            videoBizType,
            videoOriginalUrl,
            videoRemoteUrl,
            videoDownloadUrl,
            imageRemoteOriginalUrl,
            mediaType,
            isSuccess
        )
    }

    fun copy(bean: MediaTaskBean?) {
        // A null source leaves this bean unchanged instead of clearing it.
        bean ?: return

        this.imageOriginalUrl = bean.imageOriginalUrl
        this.imageRemoteUrl = bean.imageRemoteUrl
        this.imageBizType = bean.imageBizType
        this.imageDownloadUrl = bean.imageDownloadUrl
        this.videoBizType = bean.videoBizType
        this.videoOriginalUrl = bean.videoOriginalUrl
        this.videoRemoteUrl = bean.videoRemoteUrl
        this.videoDownloadUrl = bean.videoDownloadUrl
        this.imageRemoteOriginalUrl = bean.imageRemoteOriginalUrl
        this.mediaType = bean.mediaType
        this.isSuccess = bean.isSuccess
    }
}
