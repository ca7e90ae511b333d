/*
 * Detailed topic data that Gson parses from JSON and that passes between components as a
 * Parcelable. Nested UserInfo and RewardInfo each follow a 0/1 presence int and are rebuilt
 * through their CREATORs, so writeToParcel and TopicDetailCreator must list fields in the same
 * order.
 */
package com.ralvifen.local.buzz.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TopicDetail(
    @SerializedName("topic_id")
    var topicId: String = "",
    @SerializedName("topic_title")
    var topicTitle: String = "",
    @SerializedName("topic_introduce")
    var topicIntroduce: String = "",
    @SerializedName("create_user_info")
    var createUserInfo: UserInfo? = null,
    @SerializedName("reward_info")
    var rewardInfo: RewardInfo? = null,
    @SerializedName("topic_status")
    var topicStatus: Int = -1,

    @SerializedName("topic_time")
    var topicTime: String = "",
    var isExpand:Boolean = false,
    var showList:Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(topicId)
            writeString(topicTitle)
            writeString(topicIntroduce)
            // A 0 marker means null; a 1 marker is followed by the nested object's fields, which
            // the reader consumes only after seeing 1.
            if (createUserInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A mutable var cannot be smart-cast after the null check, so !! is needed here.
                createUserInfo!!.writeToParcel(this, flags)
            }
            if (rewardInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                rewardInfo!!.writeToParcel(this, flags)
            }
            writeInt(topicStatus)
            writeString(topicTime)
            writeInt(if (isExpand) 1 else 0)
            writeInt(if (showList) 1 else 0)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicDetail> = TopicDetailCreator()
    }

    class TopicDetailCreator : Parcelable.Creator<TopicDetail> {
        override fun createFromParcel(parcel: Parcel): TopicDetail {

            // Arguments evaluate left to right in write order; e.g. a user marker of 0 skips the
            // nested read, so the next readInt is the reward marker.
            return TopicDetail(
                parcel.readString()!!, parcel.readString()!!,parcel.readString()!!,
                if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RewardInfo.CREATOR.createFromParcel(parcel),parcel.readInt(),parcel.readString()!!,parcel.readInt()!=0,parcel.readInt()!=0
            )

        }


        override fun newArray(size: Int): Array<out TopicDetail?> {
            return arrayOfNulls(size)
        }
    }
}
