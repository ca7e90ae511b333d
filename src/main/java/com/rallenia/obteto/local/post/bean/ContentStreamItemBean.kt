/*
 * Holds one feed entry of a content stream. Gson fills it through the serialized names, Android
 * passes it between components as a Parcelable, and a multi-type list adapter lays it out through
 * itemType. The parcel constructor and writeToParcel must stay in the same field order.
 * getContentConvertType reduces contentType to a small code, and getContent uses that code to
 * choose which field becomes the content string, with getMultiContent building a JSON array for
 * code 5. The other helpers derive a display name and formatted parts of createAt.
 */
package com.rallenia.obteto.local.post.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.TimeUtils
import org.json.JSONArray
import org.json.JSONObject
import service.friend.friendRelationManager

/**
 * Fields declared with a default keep it when a Kotlin caller omits them. contentType defaults to
 * 9901, the same value itemType falls back to for unknown types.
 */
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
    val icon: String? = null,

    @SerializedName("image_height")
    var imageHeight: Int? = null,

    @SerializedName("image_url")
    var imageUrl: String? = null,

    @SerializedName("image_width")
    var imageWidth: Int? = null,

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
    var videoUrl: String? = null,

    @SerializedName("url_list")
    var urlList: List<StreamMediaBean>? = null,

    @SerializedName("from_type")
    var fromType: Int = 0,

    var publishTime: String? = null,

    var needRequest: Boolean = false,

    var position: Int = -1,

    var isApplied: Int? = -1,

    var fromFloating: Boolean = false,

    @SerializedName("content_type")
    var contentType: Int = 9901,

    @SerializedName("privacy_status")
    var privacyStatus: Int = 0,

    ) : MultiItemEntity, Parcelable {
    // Reads values in exactly the order writeToParcel writes them, so a new field must go at the
    // same position in both. Nullable numbers and booleans come back through readValue so a
    // written null stays null. Non-null Int and Boolean fields use readInt or a single byte. Lists
    // are read with their element class loader, and a failed cast yields null.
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

    // writeValue writes a type tag before the value, which lets null Long, Int and Boolean fields
    // round-trip. needRequest and fromFloating go out as one byte, 1 or 0, matching the byte
    // comparison on read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bkImg)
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
        parcel.writeByte(if (needRequest) 1 else 0)
        parcel.writeInt(position)
        parcel.writeValue(isApplied)
        parcel.writeByte(if (fromFloating) 1 else 0)
        parcel.writeInt(contentType)
        parcel.writeInt(privacyStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android looks up CREATOR to rebuild instances from a Parcel. newArray only allocates an
    // array of the given size filled with nulls.
    companion object CREATOR : Parcelable.Creator<ContentStreamItemBean> {
        override fun createFromParcel(parcel: Parcel): ContentStreamItemBean {
            return ContentStreamItemBean(parcel)
        }

        override fun newArray(size: Int): Array<ContentStreamItemBean?> {
            return arrayOfNulls(size)
        }
    }

    //定义方法：多动态数据转换字符串
    private fun getMultiContent(): String {
        // An empty or null urlList gives an empty string. For example, two items, the first of
        // type "live", give [{"type":3,"url":its videoUrl},{"type":2,"url":the other's imageUrl}].
        // The 2 and 3 match the image and video codes of getContentConvertType.
        return if (!urlList.isNullOrEmpty()) {
            val jsonArr = JSONArray()
            this.urlList?.forEach {
                val jsonObject = JSONObject()
                if (it.type == "live") {
                    jsonObject.put("type", 3)
                    jsonObject.put("url", it.videoUrl)
                } else {
                    jsonObject.put("type", 2)
                    jsonObject.put("url", it.imageUrl)
                }
                jsonArr.put(jsonObject)
            }
            jsonArr.toString()
        } else {
            ""
        }
    }

    // For example, contentType 1 converts to 3, so this returns videoUrl, or "" if it is null.
    // contentType 9901 converts to 1, giving stateText.
    fun getContent(): String {
        return when (this.getContentConvertType()) {
            1 -> this.stateText ?: ""
            2 -> this.imageUrl ?: ""
            3 -> this.videoUrl ?: ""
            5 -> this.getMultiContent()
            else -> ""
        }
    }

    // The elvis operator falls back only on null, so nickname "" with name "Bob" still yields "",
    // and the isEmpty check then triggers a friend lookup. The result is null only when both names
    // are empty or null and userId is null. A missing friend gives "".
    fun getConvertName(): String? {
        var userName = this.nickname ?: this.name

        if (TextUtils.isEmpty(userName)) {
            val userId = this.userId
            userName = if (userId != null) {
                friendRelationManager.getFriend(userId)?.nickname ?: ""
            } else {
                null
            }
        }
        return userName
    }

    //说说 图文 时间相关
    fun getStatusYear(): String {
        // This and the next three helpers format createAt with TimeUtils.long2Str using a fixed
        // pattern. They return "" when createAt is null or when long2Str returns null.
        val createAt = this.createAt
        return if (createAt != null) {
            TimeUtils.long2Str(createAt, "yyyy") ?: ""
        } else ""
    }

    fun getStatusMonth(): String {
        val createAt = this.createAt
        return if (createAt != null) {
            TimeUtils.long2Str(createAt, "MM") ?: ""
        } else ""
    }

    fun getStatusDay(): String {
        val createAt = this.createAt
        return if (createAt != null) {
            TimeUtils.long2Str(createAt, "dd") ?: ""
        } else ""
    }

    fun getStatusTime(): String {
        val createAt = this.createAt
        return if (createAt != null) {
            TimeUtils.long2Str(createAt, "HH:mm") ?: ""
        } else ""
    }

    // Maps 0 to 2, 1 and 2 to 3, 3 and 4 to 1, and 5 to 5. Every other value, including 9901 to
    // 9905, 201, 202 and 301, maps to 1, so getContent returns stateText for them.
    fun getContentConvertType(): Int {
        return when (this.contentType) {
            0 -> 2
            1, 2 -> 3
            3, 4 -> 1
            5 -> 5
            else -> 1
        }
    }

    //说说动态 选择最终布局类型，未知类型统一按 9901 处理
    override val itemType: Int
        get() {
            // Listed values pass through unchanged so the adapter can pick a layout for each one.
            // Any other value, such as 7 or a negative number, is shown with the 9901 layout.
            return when (contentType) {
                0, 1, 2, 3, 4, 5, 201, 202, 301,
                9901, 9902, 9903, 9904, 9905 -> contentType
                else -> 9901
            }
        }
}
