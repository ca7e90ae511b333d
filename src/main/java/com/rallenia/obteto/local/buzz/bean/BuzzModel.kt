/*
 * Defines the Room-stored, parcelable buzz record and extension functions that read it. Fields
 * such as user_info, buzz_data and ext_data hold JSON text, which the obtain functions decode with
 * Gson into typed objects. Each decoder returns null on a null receiver, empty text or a parse
 * failure, after printing the stack trace. The allow-lists back isSupportType, which checks a
 * record's index, content and media types together. obtainBonTypeRes picks a badge drawable or a
 * negative marker.
 */
package com.rallenia.obteto.local.buzz.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.extend.getJSONObject
import kotlinx.parcelize.Parcelize

const val NEARBY_EXPIRATION = 0L
const val RECOMMEND_EXPIRATION = 0L
const val PROFILE_EXPIRATION = 0L

/**
 * Negative markers are kept apart from real drawable ids, which Android generates as positive
 * values.
 */
const val BON_RES_ID_TYPE_DEFAULT = 0
const val BON_RES_ID_TYPE_UNKNOWN = -1
const val BON_RES_ID_TYPE_IMAGE = -2
const val BON_RES_ID_TYPE_ITEM_IMAGE = -3

/**
 * These lists are compared by exact string, so padded or reformatted codes are not accepted.
 */
val bonFits = listOf(
    BuzzConstants.BUZZ_INDEX_TYPE_CONTENT,
    BuzzConstants.BUZZ_INDEX_TYPE_EVENT,
    BuzzConstants.BUZZ_INDEX_TYPE_ITEM
)

val contentFits = listOf(
    BuzzConstants.CONTENT_TYPE_IMAGE,
    BuzzConstants.CONTENT_TYPE_LIVE,
    BuzzConstants.CONTENT_TYPE_VIDEO,
    BuzzConstants.CONTENT_TYPE_STATUS,
    BuzzConstants.CONTENT_TYPE_TEXT,
    BuzzConstants.CONTENT_TYPE_MULTI_IMAGE,
    BuzzConstants.CONTENT_TYPE_TEAM,
    BuzzConstants.CONTENT_TYPE_EXCHANGE,
    BuzzConstants.CONTENT_TYPE_VOTE
)

val buzzFits = listOf(
    BuzzConstants.BUZZ_TYPE_IMAGE,
    BuzzConstants.BUZZ_TYPE_VIDEO
)

/**
 * 是否支持BON原始类型
 */
fun BuzzModel.isSupportType(): Boolean {
    // All three checks must pass, for example index "101", content "5" and buzz type "100" gives
    // true. Index "102" with buzz type "300" fails on the last check.
    return bonFits.contains(bon_index_type) &&
            // 内容是否支持
            when (bon_index_type) {
                BuzzConstants.BUZZ_INDEX_TYPE_CONTENT -> {
                    contentFits.contains(content_type)
                }
                BuzzConstants.BUZZ_INDEX_TYPE_EVENT -> true
                BuzzConstants.BUZZ_INDEX_TYPE_ITEM -> true
                else -> false
            } &&
            // 是否支持多媒体类型
            buzzFits.contains(buzz_type)
}

/**
 * Item records and unlisted content types get BON_RES_ID_TYPE_UNKNOWN. Image, live, video and
 * multi-image content get BON_RES_ID_TYPE_IMAGE, so callers must check for negatives before using
 * the result as a drawable.
 */
fun BuzzModel.obtainBonTypeRes(): Int {
    return when (bon_index_type) {
        BuzzConstants.BUZZ_INDEX_TYPE_EVENT -> {
            R.drawable.icon_buzz_event
        }
        BuzzConstants.BUZZ_INDEX_TYPE_ITEM -> BON_RES_ID_TYPE_UNKNOWN
        BuzzConstants.BUZZ_INDEX_TYPE_CONTENT -> when (content_type) {
            BuzzConstants.CONTENT_TYPE_VOTE -> R.drawable.icon_buzz_vote
            BuzzConstants.CONTENT_TYPE_EXCHANGE -> R.drawable.icon_buzz_exchange
            BuzzConstants.CONTENT_TYPE_TEAM -> R.drawable.icon_buzz_teamup
            BuzzConstants.CONTENT_TYPE_TEXT -> R.drawable.icon_buzz_popup
            BuzzConstants.CONTENT_TYPE_IMAGE,
            BuzzConstants.CONTENT_TYPE_LIVE,
            BuzzConstants.CONTENT_TYPE_VIDEO,
            BuzzConstants.CONTENT_TYPE_MULTI_IMAGE -> BON_RES_ID_TYPE_IMAGE
            else -> BON_RES_ID_TYPE_UNKNOWN
        }
        else -> BON_RES_ID_TYPE_UNKNOWN
    }
}

/**
 * Decodes buzz_data as ImageContent or VideoContent according to buzz_type. Any other type, empty
 * data or invalid JSON returns null.
 */
fun BuzzModel?.obtainContent(): MediaContent? {
    if (this == null) {
        return null
    }
    // A buzz_type that is empty or not numeric gives no content.
    val buzzType = this.buzz_type.toIntOrNull() ?: return null
    // The type is compared as an integer here, so "0100" counts as an image even though
    // isSupportType would reject it.
    if (buzzType == BuzzConstants.BUZZ_TYPE_IMAGE.toInt()) {
        // A JSON syntax error is caught and turns into a null result rather than propagating.
        return this.buzz_data?.takeIf { it.isNotEmpty() }?.let { bData ->
            var imageContent: ImageContent? = null
            try {
                imageContent = GsonUtil.gson.fromJson<ImageContent>(
                    bData,
                    object : TypeToken<ImageContent>() {}.type
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            imageContent
        }
    }
    // This mirrors the image branch but decodes VideoContent.
    if (buzzType == BuzzConstants.BUZZ_TYPE_VIDEO.toInt()) {
        return this.buzz_data?.takeIf { it.isNotEmpty() }?.let { bData ->
            var videoContent: VideoContent? = null
            try {
                videoContent = GsonUtil.gson.fromJson<VideoContent>(
                    bData,
                    object : TypeToken<VideoContent>() {}.type
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            videoContent
        }
    }
    return null
}

fun BuzzModel?.obtainLocationInfo(): LocationInfo? {
    if (this == null) {
        return null
    }
    // Reads the location_info string out of the ext_data JSON and passes it to the String
    // overload. Empty text there yields null.
    return this.ext_data.getJSONObject()?.optString("location_info").obtainLocationInfo()
}

/**
 * Parses a JSON string into LocationInfo and returns null for null, empty or unparsable input.
 */
fun String?.obtainLocationInfo(): LocationInfo? {
    return this?.takeIf { it.isNotEmpty() }?.let { info ->
        var locationInfo: LocationInfo? = null
        try {
            locationInfo = GsonUtil.gson.fromJson<LocationInfo>(
                info,
                object : TypeToken<LocationInfo>() {}.type
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        locationInfo
    }
}

/**
 * Decodes user_info the same way, with empty text or bad JSON giving null.
 */
fun BuzzModel?.obtainUserInfo(): UserInfo? {
    if (this == null) {
        return null
    }
    return this.user_info?.takeIf { it.isNotEmpty() }?.let {
        var userInfo: UserInfo? = null
        try {
            userInfo = GsonUtil.gson.fromJson<UserInfo>(it, object : TypeToken<UserInfo>() {}.type)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        userInfo
    }
}

/**
 * Room stores each record in the buzz table keyed by buzz_id, and topicDetail is excluded from the
 * table. updateTime defaults to the construction time, so reloaded rows keep whatever was saved.
 * itemType returns itemLayoutType, which lets a multi-type list adapter choose a layout per
 * record.
 */
@Keep
@Entity(tableName = "buzz")
@Parcelize
data class BuzzModel(
    @PrimaryKey
    var buzz_id: String = "",
    var userid: String = "",
    var sort_id: String = "",
    var serial_number: Int = 0,
    var trans_info: String = "",
    @Ignore
    var topicDetail: TopicDetail? = null,
    var user_info: String = "",
    var bon_index_type: String = "",
    var bon_index_id: String = "",
    var from_type: String = "",
    var content_type: String = "",
    var state_image_url: String = "",
    var ext_data: String = "",
    var buzz_type: String = "",
    var comment_count: Int = 0,
    var like_count: Int = 0,
    var like_flag: Boolean = false,
    var privacy_status: String = "",
    var buzz_data: String = "",
    var create_time: String = "",
    var buzzModelType: String = "",
    var bon_image_url: String = "",
    var previousPage: String = "",
    var updateTime: Long = System.currentTimeMillis(),
    var buzz_topic_info:String = "",
    var show_type: String = "0",
    var itemLayoutType: Int = 0
) : Parcelable,MultiItemEntity{
    override val itemType: Int
        get() = itemLayoutType
}
