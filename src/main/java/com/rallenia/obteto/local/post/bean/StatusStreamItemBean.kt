/*
 * Holds one status-stream post that Gson fills from snake_case JSON keys, and feeds it to a
 * multi-type list adapter. contentType drives both the row type reported by itemType and, through
 * getContentConvertType, which field getContent returns. For multi-media posts, getContent turns
 * the urlList entries into a JSON array string.
 */
package com.rallenia.obteto.local.post.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keep stops code shrinking from removing or renaming the class and its members, so Gson's
 * reflective field matching still works.
 */
@Keep
data class StatusStreamItemBean(

    /**
     * 状态id
     */
    @SerializedName("state_id")
    var stateId: String? = null,

    /**
     * 访问docid
     */
    @SerializedName("docid")
    var docId: String? = null,

    /**
     * 发帖人头像url
     */
    @SerializedName("icon")
    var icon: String? = null,

    /**
     * 图片url
     */
    @SerializedName("image_url")
    var imageUrl: String? = null,

    @SerializedName("index")
    val index: Int? = null,

    /**
     * mood
     */
    @SerializedName("mood")
    var mood: String? = null,

    /**
     * 发布人name
     */
    @SerializedName("name")
    var name: String? = null,

    /**
     * create at timestamp
     */
    @SerializedName("create_at")
    var createAt: Long? = null,

    /**
     * 内容
     */
    @SerializedName("state_text")
    var stateText: String? = null,

    /**
     * 文章类型
     */
    @SerializedName("doc_type")
    var docType: String? = null,

    /**
     * 用户ID
     */
    @SerializedName("user_id")
    var userId: String? = null,

    /**
     * 视频 url
     */
    @SerializedName("video_url")
    var videoUrl: String? = null,

    /**
     * 图片高度
     */
    @SerializedName("image_height")
    var imageHeight: Int? = null,

    /**
     * 图片宽度
     */
    @SerializedName("image_width")
    var imageWidth: Int? = null,

    /**
     * media
     */
    @SerializedName("url_list")
    var urlList: List<StreamMediaBean>? = null,

    /**
     * 帖子类型
     */
    @SerializedName("content_type")
    var contentType: Int = 9901
) : MultiItemEntity {

    // Builds a JSON array of {type, url} entries: 3 for live media, 2 for images
    private fun getMultiContent(): String {
        // A null or empty list gives an empty string, not "[]".
        if (urlList.isNullOrEmpty()) return ""
        val jsonArray = JSONArray()
        urlList?.forEach { item ->
            JSONObject().apply {
                // Any type other than "live", including null, is treated as an image.
                when (item.type) {
                    "live" -> {
                        put("type", 3)
                        // org.json's put with a null value removes the key, so an entry whose URL
                        // is null carries only "type".
                        put("url", item.videoUrl)
                    }
                    else -> {
                        put("type", 2)
                        put("url", item.imageUrl)
                    }
                }
            }.also { jsonArray.put(it) }
        }
        return jsonArray.toString()
    }

    /**
     * For example, contentType 1 becomes convert type 3, which returns videoUrl. A null field
     * falls back to "" through the trailing elvis.
     */
    fun getContent(): String = when (getContentConvertType()) {
        1 -> stateText
        2 -> imageUrl
        3 -> videoUrl
        5 -> getMultiContent()
        else -> ""
    } ?: ""

    // Maps the item's content type to the kind of content returned by getContent()
    fun getContentConvertType(): Int = when (contentType) {
        0 -> 2
        1, 2 -> 3
        // Unlisted values, such as the default 9901, fall through to 1 and return stateText.
        3, 4 -> 1
        5 -> 5
        else -> 1
    }

    /**
     * This is true for contentType 3 alone, although 4 also maps to text content.
     */
    fun isTypeNoText(): Boolean = contentType == 3

    /**
     * The 14 listed values pass through unchanged. Any other value, such as 7, is reported as
     * 9901, so the adapter never sees an unknown row type.
     */
    override val itemType: Int get() = when (contentType) {
        0, 1, 2, 3, 4, 5,
        201, 202, 301,
        9901, 9902, 9903, 9904, 9905 -> contentType
        else -> 9901
    }
}
