/*
 * Holds one feed item from the server. The like and comment counters are mutable, and the item's
 * body arrives as JSON strings that are decoded lazily on first access. contentType does two jobs:
 * it is the list row type, and it picks the class used to decode contentData. stateInfo is decoded
 * separately. A failed decode yields null, so the text, image and state getters then return null.
 */
package com.ralvifen.local.post.bean

import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.local.MainApp
import com.ralvifen.local.buzz.bean.BuzzModel
import com.ralvifen.local.service.GlobalSettingService
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import unnamed.ContentClassRegistry
import unnamed.ContentInfo
import unnamed.ContentTextInfo
import com.chad.library.adapter.base.entity.MultiItemEntity
import unnamed.UserManager

data class ContentItemBean(

    @SerializedName("comment_count")
    var commentCount: Long = 0,

    @SerializedName("like_count")
    var likeCount: Long = 0,

    @SerializedName("like_flag")
    var likeFlag: Boolean = false,

    @SerializedName("userid")
    val userId: String = "",

    @SerializedName("user_info")
    val userInfo: ContentUserInfoBean? = null,

    @SerializedName("content_id")
    val contentId: String = "",

    @SerializedName("privacy_status")
    var privacyStatus: Int = 0,

    @SerializedName("create_time")
    val createAt: Date? = null,

    @SerializedName("from_type")
    val fromType: Int = 0,

    @SerializedName("content_type")
    var contentType: Int = 0,

    @SerializedName("content_state_type")
    val contentStateType: Int? = null,

    @SerializedName("state_data")
    private val stateInfo: String? = null,

    @SerializedName("content_data")
    val contentData: String = "",

    @SerializedName("ext_data")
    val extData: String = "",

    val buzzData: BuzzModel? = null
) : MultiItemEntity, Serializable {

    override fun getItemType(): Int = contentType

    // Parsed from contentData using the class registered for contentType
    val contentInfo by lazy<ContentInfo?> {
        try {
            val contentInfoType = ContentClassRegistry.instance.classMap[contentType]
            GsonUtil.gson.fromJson(contentData, contentInfoType) as ContentInfo?
        } catch (e: Exception) {
            null
        }
    }

    /* 发布时间 */
    fun getPublishTime(): String {
        // A null or zero createAt gives an empty string. Otherwise the timestamp is formatted
        // together with the server's current millisecond time from GlobalSettingService.
        return if ((createAt?.time ?: 0L) == 0L) "" else TimeUtils.getServerTimeFormatText(
            MainApp.application, createAt?.time ?: 0L, GlobalSettingService.instance.serverMilliTime
        ) ?: ""
    }

    // 获取内容
    fun getContentText(): String? {

        // Only decoded classes that implement ContentTextInfo yield text. Any other content type
        // returns null.
        return (contentInfo as? ContentTextInfo)?.text
    }

    /* 获取内容图片 */
    fun getImageUrl(): String? {
        return (contentInfo as? ContentTextInfo)?.photoUrl
    }

    val stateData by lazy {
        try {
            // A null state_data string or malformed JSON leaves stateData null.
            GsonUtil.gson.fromJson(stateInfo, ContentStateInfoBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun getStateImageUrl(): String? {
        return stateData?.stateImageUrl
    }

    fun getStatusMonth(): String {
        return if (createAt == null) {
            ""
        } else {
            // The "MM" pattern gives a two-digit month, so March becomes "03".
            TimeUtils.long2Str(createAt, "MM") ?: ""
        }
    }

    fun getStatusYear(): String {
        return if (createAt == null) {
            ""
        } else {
            TimeUtils.long2Str(createAt, "yyyy") ?: ""
        }
    }

    /* 判断状态来源 */
    fun isAR(): Boolean {
        // Only from types 201, 202 and 203 count as AR.
        val froms = arrayListOf<Int>(201, 202, 203)
        return froms.contains(fromType)
    }

    fun isSelf(): Boolean {

        // Compares the item's userid with the id UserManager reports for the current user.
        return userId == UserManager.getInstance().userid
    }

    fun getReportContent(): String {
        return ""
    }
}
