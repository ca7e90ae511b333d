/*
 * Holds one comment or reply record, filled by Gson from the JSON keys named in the annotations
 * and passed between Android components as a Parcelable. writeToParcel writes the thirteen values
 * in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR
 * rebuilds instances through that constructor. replyUser, commentUser and needLocate have no
 * serialized name, so Gson matches them by field name.
 */
package com.rallenia.obteto.local.post.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 指定id上的大评论
 */
@Keep
data class CommentListBean(

	/**
	 * 大评论 or 回复大评论 之 评论内容
	 */
	@SerializedName("content")
	var content: String? = null,

	/**
	 * 大评论 or 回复大评论 之 评论ID（[content]的唯一键）
	 */
	@SerializedName("comment_id")
	var commentId: String? = null,

	/**
	 * 当前活动（[content]）的用户ID
	 */
	@SerializedName("comment_user_id")
	var commentUserId: String? = null,

	/**
	 * 当前活动（[content]）的用户昵称
	 */
	@SerializedName("comment_user_nickname")
	var commentUserNickname: String? = null,

	/**
	 * 当前活动（[content]）的用户头像
	 */
	@SerializedName("comment_user_profile")
	var commentUserProfile: String? = null,

	/**
	 * 当前活动（[content]）的创建时间
	 */
	@SerializedName("create_time")
	var createTime: Long? = null,

	/**
	 * 被（[commentUserId]）回复的评论ID
	 */
	@SerializedName("reply_comment_id")
	var replyCommentId: String? = null,

	/**
	 * 评论（[replyCommentId]）的用户ID
	 */
	@SerializedName("reply_user_id")
	var replyUserId: String? = null,

	/**
	 * 评论（[replyCommentId]）的用户昵称
	 */
	@SerializedName("reply_user_nickname")
	var replyUserNickname: String? = null,

	/**
	 * 评论（[replyCommentId]）的用户头像
	 */
	@SerializedName("reply_user_profile")
	var replyUserProfile: String? = null,

	/**
	 * 被回复的用户
	 */
	var replyUser: CommentUserBean? = null,

	/**
	 * 当前活动（[content]）的用户
	 */
	var commentUser: CommentUserBean? = null,

	/**
	 * 是否需要定位
	 */
	var needLocate: Boolean = false,

) : Parcelable {
	/**
	 * Reads the fields in the exact order writeToParcel writes them. Reordering either side shifts
	 * every later value into the wrong property.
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
		// writeValue is used instead of writeLong so that a null createTime comes back as null,
		// through readValue and the Long cast.
		parcel.writeValue(createTime)
		parcel.writeString(replyCommentId)
		parcel.writeString(replyUserId)
		parcel.writeString(replyUserNickname)
		parcel.writeString(replyUserProfile)
		// Each user may be null; writeParcelable records this, and readParcelable returns null for
		// it.
		parcel.writeParcelable(replyUser, flags)
		parcel.writeParcelable(commentUser, flags)
		// Stores true as 1 and false as 0. The constructor turns any nonzero byte back into true.
		parcel.writeByte(if (needLocate) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds this object through the static CREATOR field when it unparcels a
	 * CommentListBean.
	 */
	companion object CREATOR : Parcelable.Creator<CommentListBean> {
		override fun createFromParcel(parcel: Parcel): CommentListBean {
			return CommentListBean(parcel)
		}

		/**
		 * Returns an array of nulls, which the Parcel code fills when it reads arrays of this
		 * type.
		 */
		override fun newArray(size: Int): Array<CommentListBean?> {
			return arrayOfNulls(size)
		}
	}
}
