/*
 * A feed item that Gson fills from JSON, that travels between Android components as a Parcelable,
 * and that a multi-type adapter list shows. contentType drives two mappings: getItemType picks the
 * list row type, and getContentConvertType picks which field getContent returns. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so any field added,
 * removed or moved must change in both places at once. The date helpers format createAt through
 * TimeUtils.
 */
package com.ralvifen.local.post.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.ralvifen.common.utils.TimeUtils
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONObject
import service.friend.friendRelationManager
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class ContentStreamItemBean(
    @SerializedName("bk_img")
    val bkImg: String? = null,
    @SerializedName("comment_count")
    var commentCount: Long? = null,
    @SerializedName("comment_list")
    val commentList: List<CommentListBean>? = null,
    @SerializedName("create_at")
    var createAt: Long? = null,
    @SerializedName("doc_type")
    var docType: String? = null,
    @SerializedName("content_id")
    var contentId: String? = null,
    @SerializedName("icon")
    val icon: String? = null,  // 发布人的头像
    @SerializedName("image_height")
    var imageHeight: Int? = null,  // 图片的高度
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("image_width")
    var imageWidth: Int? = null,  // 图片的宽度
    @SerializedName("like_count")
    var likeCount: Long? = null,
    @SerializedName("like_flag")
    var likeFlag: Boolean? = null,
    @SerializedName("state_profile")
    var stateProfile: String? = null,
    @SerializedName("content_data")
    var contentData: String? = null,
    @SerializedName("like_user_list")
    var likeUserList: List<LikeUser>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("profile")
    val profile: String? = null,
    @SerializedName("state_id")
    val stateId: String? = null,
    @SerializedName("state_text")
    var stateText: String? = null,
    @SerializedName("userid")
    var userId: String? = null,
    @SerializedName("video_url")
    var videoUrl: String? = null,  // 视频地址

    @SerializedName("url_list")
    var urlList: MutableList<StreamMediaBean>? = null, // 多媒体的列表
    @SerializedName("from_type")
    var fromType: Int = 0,

    var publishTime: String? = null,

    var needRequest: Boolean = false,
    var position: Int = -1,

    var isApplied: Int? = -1,

    /** 是否来自悬浮窗 */
    var fromFloating: Boolean = false,

    @SerializedName("content_type")
    var contentType: Int = 9901,  // item_type

    @SerializedName("privacy_status")
    var privacyStatus: Int = 0
) : MultiItemEntity, Parcelable {

    // Nullable boxed numbers and Booleans go through readValue, so a written null comes back as
    // null. needRequest and fromFloating come back from single bytes, where any non-zero byte
    // means true.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readArrayList(CommentListBean::class.java.classLoader) as? MutableList<CommentListBean>,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readArrayList(LikeUser::class.java.classLoader) as? MutableList<LikeUser>,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readArrayList(StreamMediaBean::class.java.classLoader) as? MutableList<StreamMediaBean>,
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    // Builds a JSON array string from urlList, or returns "" when the list is null or empty. For
    // example, a "live" item and a photo give
    // [{"type":3,"url":videoUrl},{"type":2,"url":imageUrl}].
    private fun getMultiContent(): String {
        if (urlList.isNullOrEmpty()) {
            return ""
        }
        var array = JSONArray()
        urlList!!.forEach {
            var tempJson = JSONObject()
            // Any type3 other than "live", including null, is treated as an image.
            if (it.type3 == "live") {
                tempJson.put("type", 3)
                tempJson.put("url", it.videoUrl)
            } else {
                tempJson.put("type", 2)
                tempJson.put("url", it.imageUrl)
            }
            array.put(tempJson)
        }
        return array.toString()
    }

    /**
     * 根据类型获取内容
     */
    fun getContent() : String {
        // A null source field, such as a missing stateText, becomes "" at the return.
        var content = when(getContentConvertType()) {
            1 -> stateText
            2 -> imageUrl
            3 -> videoUrl
            5 -> getMultiContent()
            else -> ""
        }
        return content ?: ""
    }

    /**
     * 四种类型的对应
     */
    fun getContentConvertType() : Int {
        // contentType 0 gives an image, 1 and 2 give a video and 5 gives multimedia. Every other
        // value, including the 99xx defaults, gives 1, which is text.
        return when(contentType) {
            0 -> 2  // 图片
            1 -> 3  // 视频
            2 -> 3
            5 -> 5  // 多媒体
            else -> 1   // 文字
        }
    }

    // nickname wins over name only when nickname is null. An empty nickname is kept and then fails
    // the isEmpty check, so name is never tried. In that case the friend nickname for userId is
    // looked up, giving "" when there is no friend entry, and null when userId is null.
    fun getConvertName() : String? {
        // 更新此处的信息，
        var changeName = nickname ?: name
        if (TextUtils.isEmpty(changeName)) {
            changeName = if (userId != null) {
                val withFriendInfo = friendRelationManager().getFriendInfo(userId!!)
                withFriendInfo?.nickname ?: ""
            } else {
                null
            }
        }
        return changeName
    }

    // Only the listed contentType values pass through unchanged. Any other value, such as 7 or
    // 100, falls back to 9901.
    override fun getItemType(): Int {
        return when (this.contentType) {
            0, 1, 2, 3 -> this.contentType
            4 -> 4
            5 -> 5
            201 -> 201
            202 -> 202
            301 -> 301
            9901, 9902, 9903, 9904, 9905 -> this.contentType
            else -> 9901
        }
    }

    /**
     * 获取日
     */
    fun getStatusDay(): String {
        // These four helpers return "" when createAt is null, and otherwise pass createAt to
        // TimeUtils.long2Str with a different pattern each.
        return createAt?.let { TimeUtils.long2Str(it, "dd") } ?: ""
    }

    /**
     * 获取月
     */
    fun getStatusMonth(): String {
        return createAt?.let { TimeUtils.long2Str(it, "MM") } ?: ""
    }

    /**
     * 获取时间
     */
    fun getStatusTime(): String {
        return createAt?.let { TimeUtils.long2Str(it, "HH:mm") } ?: ""
    }

    /**
     * 获取年
     */
    fun getStatusYear(): String {
        return createAt?.let { TimeUtils.long2Str(it, "yyyy") } ?: ""
    }

    // The write order here is the read order of the Parcel constructor, so both must stay in step.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bkImg)
        // Nullable values use writeValue so a null can be told apart from zero or false on read.
        parcel.writeValue(commentCount)
        parcel.writeList(commentList)
        parcel.writeValue(createAt)
        parcel.writeString(docType)
        parcel.writeString(contentId)
        parcel.writeString(icon)
        parcel.writeValue(imageHeight)
        parcel.writeString(imageUrl)
        parcel.writeValue(imageWidth)
        parcel.writeValue(likeCount)
        parcel.writeValue(likeFlag)
        parcel.writeString(stateProfile)
        parcel.writeString(contentData)
        parcel.writeList(likeUserList)
        parcel.writeString(name)
        parcel.writeString(nickname)
        parcel.writeString(profile)
        parcel.writeString(stateId)
        parcel.writeString(stateText)
        parcel.writeString(userId)
        parcel.writeString(videoUrl)
        parcel.writeList(urlList)
        parcel.writeInt(fromType)
        parcel.writeString(publishTime)
        // The Booleans are written as 1 or 0 bytes, and the Parcel constructor decodes them with
        // != 0.
        parcel.writeByte(if (needRequest) 1 else 0)
        parcel.writeInt(position)
        parcel.writeValue(isApplied)
        parcel.writeByte(if (fromFloating) 1 else 0)
        parcel.writeInt(contentType)
        parcel.writeInt(privacyStatus)
    }

    // No file descriptors are written into the parcel.
    override fun describeContents(): Int = 0

    // The companion is named CREATOR so that it appears as the static CREATOR field the Parcelable
    // framework looks up.
    companion object CREATOR : Parcelable.Creator<ContentStreamItemBean> {
        override fun createFromParcel(parcel: Parcel): ContentStreamItemBean {
            return ContentStreamItemBean(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the framework fills when it
         * unparcels arrays of these items.
         */
        override fun newArray(size: Int): Array<ContentStreamItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
