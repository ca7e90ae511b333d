/*
 * Holds an exchange's title, ids, paging marker, reply list and image counts as mutable properties
 * filled by Gson, and parcels them field by field. writeToParcel and CREATOR.createFromParcel
 * share one fixed sequence: five strings, the end flag, a reply count with the replies inline,
 * then three ints. Any field that is added or reordered has to be mirrored on both sides, or every
 * later read lands on the wrong bytes.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExchangeMomentDetail(
    @SerializedName("activity_title")
    var activityTitle: String,
    @SerializedName("exchange_id")
    var exchangeId: String,
    @SerializedName("exchange_userid")
    var exchangeUserid: String,
    @SerializedName("exchange_user_profile")
    var exchangeProfile: String,
    @SerializedName("last_id")
    var lastId: String,
    @SerializedName("is_end")
    var isEnd: Int,
    @SerializedName("reply_list")
    var replyList: MutableList<Reply>, //列表
    @SerializedName("user_image_count")
    var userImageCount: Int,
    @SerializedName("total_image_count")
    var totalImageCount: Int,
    @SerializedName("content_type")
    var contentType: Int,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityTitle)
        parcel.writeString(exchangeId)
        parcel.writeString(exchangeUserid)
        parcel.writeString(exchangeProfile)
        parcel.writeString(lastId)
        parcel.writeInt(isEnd)
        // Replies carry no length of their own in the parcel, so this count is what lets the
        // reader stop; three replies give 3 followed by three Reply records.
        parcel.writeInt(replyList.size)
        replyList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // These ints come after the replies, so they read correctly only once every Reply has been
        // consumed.
        parcel.writeInt(userImageCount)
        parcel.writeInt(totalImageCount)
        parcel.writeInt(contentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExchangeMomentDetail> {
        override fun createFromParcel(parcel: Parcel): ExchangeMomentDetail {
            val activityTitle = parcel.readString()!!
            val exchangeId = parcel.readString()!!
            val exchangeUserid = parcel.readString()!!
            val exchangeProfile = parcel.readString()!!
            val lastId = parcel.readString()!!
            val isEnd = parcel.readInt()
            // Each Reply.CREATOR call must read exactly what Reply.writeToParcel wrote, leaving
            // the parcel positioned at the next reply or at userImageCount.
            val replyListCount = parcel.readInt()
            val replyList = mutableListOf<Reply>().apply {
                for (index in 0 until replyListCount) {
                    add(Reply.CREATOR.createFromParcel(parcel))
                }
            }
            val userImageCount = parcel.readInt()
            val totalImageCount = parcel.readInt()
            val contentType = parcel.readInt()
            return ExchangeMomentDetail(
                activityTitle,
                exchangeId,
                exchangeUserid,
                exchangeProfile,
                lastId,
                isEnd,
                replyList,
                userImageCount,
                totalImageCount,
                contentType
            )
        }

        override fun newArray(size: Int): Array<ExchangeMomentDetail?> {
            return arrayOfNulls(size)
        }
    }
}
