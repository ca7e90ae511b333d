/*
 * Holds one status-stream entry parsed by Gson and exposes it to a multi-type list adapter through
 * getItemType. The numeric contentType drives everything. getContentConvertType folds it into a
 * smaller code set (1 text, 2 image, 3 video, 5 multi-image), and getContent uses that code to
 * pick which field to return as a string. For multi-image entries, getContent serializes urlList
 * into a JSON array through getMultiContent. contentType defaults to 9901, which is also the
 * fallback item type.
 */
package com.ralvifen.local.post.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import org.json.JSONArray
import org.json.JSONObject

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 状态流
 */

@Keep
data class StatusStreamItemBean(
    @SerializedName("state_id") var stateId: String? = null,
    @SerializedName("docid") var docId: String? = null,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("index") val index: Int? = null,
    @SerializedName("mood") var mood: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("create_at") var createAt: Long? = null,
    @SerializedName("state_text") var stateText: String? = null,
    @SerializedName("doc_type") var docType: String? = null,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("video_url") var videoUrl: String? = null,
    @SerializedName("image_height") var imageHeight: Int? = null,
    @SerializedName("image_width") var imageWidth: Int? = null,
    @SerializedName("url_list") var urlList: List<StreamMediaBean>? = null,
    @SerializedName("content_type") var contentType: Int = 9901,

) : MultiItemEntity {


    /**
     * Checks the raw contentType, not the converted code from getContentConvertType.
     */
    fun isTypeNoText() = this.contentType == 3

    /**
     * 获取多图json字段
     */
    private fun getMultiContent(): String {
        val mediaUrlList = this.urlList
        // No media gives an empty string rather than an empty JSON array.
        if (mediaUrlList.isNullOrEmpty()) return ""
        val mediaArray = JSONArray()
        for (item in mediaUrlList) {
            val mediaObj = JSONObject()
            // Only type "live" is written as media code 3 with the video URL; any other type,
            // including null, becomes code 2 with the image URL. For example, two images give
            // [{"type":2,"url":...},{"type":2,"url":...}]. A null URL leaves the url key out,
            // since JSONObject.put drops a null value.
            if (item.type == "live") {
                mediaObj.put("type", 3)
                mediaObj.put("url", item.videoUrl)
            } else {
                mediaObj.put("type", 2)
                mediaObj.put("url", item.imageUrl)
            }
            mediaArray.put(mediaObj)
        }
        return mediaArray.toString()
    }

    /**
     * 获取contentType的类型
     * 返回值: 1 文字, 2 图片, 3 视频, 5 多图
     */
    fun getContentConvertType(): Int {
        // For example, raw 0 gives 2 (image), 1 or 2 give 3 (video), 5 stays 5, and anything else,
        // such as the default 9901, gives 1 (text).
        return when (this.contentType) {
            0 -> {
                2
            }
            1, 2 ->
                3
            5 ->
                5
            else ->
                1
        }
    }


    fun getContent(): String {
        // Picks the field that matches the converted code; orEmpty turns a null field into an
        // empty string, so a text entry with no stateText returns "".
        return when (getContentConvertType()) {
            1 -> {
                stateText
            }
            2 -> {
                imageUrl
            }
            3 -> {
                videoUrl
            }
            5 -> {
                getMultiContent()
            }
            else -> {
                ""
            }
        }.orEmpty()
    }

    override fun getItemType(): Int {
        // Known content types pass through unchanged as the adapter view type; any other value,
        // such as 7, maps to 9901, so the adapter only ever receives a value from this fixed set.
        return when (contentType) {
            0,
            1,
            2,
            3,
            4,
            5,
            201,
            202,
            301 -> contentType

            9901,
            9902,
            9903,
            9904,
            9905 -> contentType

            else -> 9901
        }
    }
}
