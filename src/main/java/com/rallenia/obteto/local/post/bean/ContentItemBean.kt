/*
 * Holds one content record that Gson reads from server JSON, using the field names given in the
 * annotations. It also provides display helpers for a multi-type list adapter. The raw state and
 * content JSON strings are parsed on first access into typed objects, and any parse failure leaves
 * them null. The photo, text and state-image getters read those parsed objects, and the time
 * getters format the creation date. The item's view type is its content type, so one number picks
 * both the layout and the class used to parse contentData.
 */
package com.rallenia.obteto.local.post.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.local.service.GlobalSettingService
import java.io.Serializable
import java.util.Date
import utils.myInfo

/**
 * Every constructor parameter has a default, so Gson can create the object without arguments.
 * Fields missing from the JSON then keep these defaults.
 */
data class ContentItemBean(
    /**
     * 评论数量
     */
    @SerializedName("comment_count")
    var commentCount: Long = 0,

    /**
     * 点赞数量
     */
    @SerializedName("like_count")
    var likeCount: Long = 0,

    /**
     * 是否为点赞状态
     */
    @SerializedName("like_flag")
    var likeFlag: Boolean = false,

    /**
     * 发布者的用户 id
     */
    @SerializedName("userid")
    val userId: String = "",

    /**
     * 发布者的详细信息
     */
    @SerializedName("user_info")
    val userInfo: ContentUserInfoBean? = null,

    /**
     * 内容 id
     */
    @SerializedName("content_id")
    val contentId: String = "",

    /**
     * 隐私状态
     */
    @SerializedName("privacy_status")
    var privacyStatus: Int = 0,

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    val createAt: Date? = null,

    /**
     * 文章来源类型（201、202、203 为 AR 来源）
     */
    @SerializedName("from_type")
    val fromType: Int = 0,

    /**
     * 文章内容的类型
     */
    @SerializedName("content_type")
    var contentType: Int = 0,

    /**
     * 文章状态的类型ID
     */
    @SerializedName("content_state_type")
    val contentStateType: Int? = null,

    /**
     * 文章状态的内容
     */
    @SerializedName("state_data")
    private val stateInfo: String? = null,

    /**
     * 文章内容的数据
     */
    @SerializedName("content_data")
    val contentData: String = "",

    /**
     * 扩展数据
     */
    @SerializedName("ext_data")
    val extData: String = "",

    /**
     * Buzz语的内容信息
     */
    val buzzData: BuzzModel? = null
) : MultiItemEntity, Serializable {

    @Suppress("LocalVariableName")
    val stateData by lazy {
        // The state JSON is parsed once and cached. A null, malformed or mismatched string gives
        // null instead of throwing, so callers must handle null.
        var _stateData: ContentStateInfoBean? = null
        try { _stateData = GsonUtil.gson.fromJson(stateInfo, ContentStateInfoBean::class.java) } catch (ex: Exception) {}
        return@lazy _stateData
    }

    @Suppress("LocalVariableName")
    val contentInfo by lazy {
        var _contentInfo: IContentInfo? = null
        // The target class comes from CT_OBJ_MAP, keyed by contentType. An unmapped type or bad
        // JSON is swallowed and leaves null. The result is cached, so changing contentType later
        // does not re-parse contentData.
        try { _contentInfo = GsonUtil.gson.fromJson(contentData, ContentConst.CT_OBJ_MAP[contentType]) as IContentInfo? } catch (ex: Exception) {}
        return@lazy _contentInfo
    }

    /**
     * Returns null when contentInfo is null or is not an IContentDataInfo. getContentText below
     * follows the same rule.
     */
    fun getImageUrl() = (contentInfo as? IContentDataInfo)?.getPhotoUrl()

    fun getContentText() = (contentInfo as? IContentDataInfo)?.getText()

    fun getPublishTime(): String {
        val time = createAt?.time ?: 0L
        // A missing date and a date at epoch zero are both treated as absent, giving an empty
        // string. A null result from the formatter also becomes an empty string.
        return if (time != 0L) {
            TimeUtils.getServerTimeFormatText(
                MainApp.getInstance(),
                time,
                GlobalSettingService.getServiceMillisecond()
            ) ?: ""
        } else ""
    }

    fun getReportContent(): String = ""

    fun getStateImageUrl() = stateData?.stateImageUrl

    /**
     * 获取月份，若时间为空则不做显示
     * @return String
     */
    fun getStatusMonth() = createAt?.let { TimeUtils.long2Str(it, "MM") } ?: ""

    /**
     * 获取年份，若时间为空则不做额外显示
     * @return String
     */
    fun getStatusYear() = createAt?.let { TimeUtils.long2Str(it, "yyyy") } ?: ""

    /**
     * 是否为 AR 来源的情况
     * @return Boolean
     */
    fun isAR() = arrayListOf(201, 202, 203).contains(fromType)

    /**
     * 是否为自己的状态
     * @return Boolean
     */
    fun isSelf() = userId == myInfo.userid

    /**
     * Mirrors contentType, which is mutable. Changing it changes the view type while contentInfo
     * stays parsed under the old type.
     */
    override val itemType get() = contentType
}
