/*
 * Holds one feed item's data (ids, user, counts, like state, layout type and an optional
 * TopicDetail) and lets Android pass it between components as a Parcelable. writeToParcel flattens
 * every field in constructor order, and ParcelCreator rebuilds the object by reading the same
 * values back in that same order. Because nothing in the parcel is keyed by name, the write
 * sequence and the read sequence must stay aligned field for field.
 */
package com.ralvifen.local.buzz.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.m60

@Keep
data class BuzzModel(
    var buzz_id: String = "",
    var userid: String = "",
    var sort_id: String = "",
    var serial_number: Int = 0,
    var trans_info: String = "",
    var topicDetail: TopicDetail? = null,
    var user_info: String = "",
    var bon_index_type: String = "",
    var bon_index_id: String = "",
    var from_type: String = "",
    var content_type: String = "",
    var state_image_url: String = "",
    var ext_data: String = "", // 额外的数据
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
    var buzz_topic_info: String = "",
    var show_type: String = "0",
    var itemLayoutType: Int = 0,
) : Parcelable, m60 {

    /**
     * Forwards itemLayoutType, so the layout choice survives a parcel round trip because that
     * field is written last.
     */
    override val itemType: Int
        get() = itemLayoutType


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here needs the identical change in createFromParcel;
     * otherwise later reads pick up the wrong types or values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(buzz_id)
            writeString(userid)
            writeString(sort_id)
            writeInt(serial_number)
            writeString(trans_info)
            // A 0 or 1 marker comes before the nested TopicDetail, so the reader knows whether to
            // build one or leave it null.
            if (topicDetail == null) writeInt(0) else {
                writeInt(1)
                topicDetail?.writeToParcel(dest, flags)
            }

            writeString(user_info)
            writeString(bon_index_type)
            writeString(bon_index_id)
            writeString(from_type)
            writeString(content_type)
            writeString(state_image_url)
            writeString(ext_data)
            writeString(buzz_type)
            writeInt(comment_count)
            writeInt(like_count)
            // The Boolean is stored as an Int, and the reader treats any nonzero value as true.
            writeInt(if (like_flag) 1 else 0)
            writeString(privacy_status)
            writeString(buzz_data)
            writeString(create_time)
            writeString(buzzModelType)
            writeString(bon_image_url)
            writeString(previousPage)
            // The original timestamp is restored on read, so the currentTimeMillis default only
            // applies to newly constructed objects.
            writeLong(updateTime)
            writeString(buzz_topic_info)
            writeString(show_type)
            writeInt(itemLayoutType)

        }
    }

    class ParcelCreator : Parcelable.Creator<BuzzModel> {
        /**
         * Arguments are positional and follow the exact write order. The `!!` calls hold because
         * every String field is non-null when written.
         */
        override fun createFromParcel(source: Parcel): BuzzModel {
            return source.run {
                BuzzModel(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readString()!!,
                    if (readInt() == 0) null else TopicDetail.CREATOR.createFromParcel(this),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt(),
                    readInt() != 0,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readLong(),
                    readString()!!,
                    readString()!!,
                    readInt(),
                )
            }
        }

        override fun newArray(size: Int): Array<BuzzModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuzzModel> = ParcelCreator()
    }
}
