/*
 * Holds one comment as Gson reads it from the JSON keys named in @SerializedName, along with the
 * commenter's and the replied-to user's profile objects and a locate flag. Those last three fields
 * have no annotation, so Gson matches them by their property names. The class is Parcelable:
 * writeToParcel and the Parcel constructor must handle the thirteen fields in the same order, and
 * CREATOR builds each instance through that constructor.
 */
package com.ralvifen.local.post.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommentListBean (
    @SerializedName("content") var  content :String? = null ,// 评论内容
    @SerializedName("comment_id") var  commentId :String? = null ,// 评论id
    @SerializedName("comment_user_id") var  commentUserId :String? = null ,// 评论用户id
    @SerializedName("comment_user_nickname") var  commentUserNickname :String? = null ,// 评论用户昵称
    @SerializedName("comment_user_profile") var  commentUserProfile :String? = null ,// 评论用户头像
    @SerializedName("create_time") var  createTime :Long? = null ,// 评论时间
    @SerializedName("reply_comment_id") var  replyCommentId :String? = null ,// 回复的评论id
    @SerializedName("reply_user_id") var  replyUserId :String? = null ,// 回复的用户id
    @SerializedName("reply_user_nickname") var  replyUserNickname :String? = null ,// 回复的用户昵称
    @SerializedName("reply_user_profile") var  replyUserProfile :String? = null ,// 回复的用户头像
    var  replyUser :CommentUserBean? = null ,// 回复的用户资料
    var  commentUser :CommentUserBean? = null ,// 评论的用户资料
    var needLocate :Boolean = false // 是否需要定位
) : Parcelable{
    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Reordering or adding a
     * field on only one side shifts every later read, for example so that a nickname lands in the
     * profile field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CommentUserBean::class.java.classLoader),
        parcel.readParcelable(CommentUserBean::class.java.classLoader),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(commentId)
        parcel.writeString(commentUserId)
        parcel.writeString(commentUserNickname)
        parcel.writeString(commentUserProfile)
        // writeValue tags the entry with its type, so a null createTime comes back as null instead
        // of 0; readValue then returns a boxed Long that is cast back.
        parcel.writeValue(createTime)
        parcel.writeString(replyCommentId)
        parcel.writeString(replyUserId)
        parcel.writeString(replyUserNickname)
        parcel.writeString(replyUserProfile)
        // Nested profiles are written as Parcelables and read back with CommentUserBean's class
        // loader; a null profile is restored as null.
        parcel.writeParcelable(replyUser, flags)
        parcel.writeParcelable(commentUser, flags)
        // The flag is stored as byte 1 or 0, and the constructor treats any nonzero byte as true.
        parcel.writeByte(if (needLocate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentListBean> {
        override fun createFromParcel(parcel: Parcel): CommentListBean {
            return CommentListBean(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable.Creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<CommentListBean?> {
            return arrayOfNulls(size)
        }
    }
}
