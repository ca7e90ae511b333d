/*
 * A selectable topic that Gson parses from the topic_id and topic_title keys, with isSelect
 * matched by its own name, and that passes between components as a Parcelable.
 */
package com.ralvifen.local.buzz.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Topic(
    @SerializedName("topic_id")
    var topicId: String = "",
    @SerializedName("topic_title")
    var topicTitle: String = "",
    var isSelect:Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(topicId)
        out.writeString(topicTitle)
        // isSelect travels as an int, 1 or 0; TopicCreator reads any nonzero value back as true.
        out.writeInt(if(isSelect) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Topic> = TopicCreator()
    }

    class TopicCreator : Parcelable.Creator<Topic> {
        /**
         * Reads in write order, two strings and then the flag; !! throws if a string slot reads
         * back null.
         */
        override fun createFromParcel(parcel: Parcel) = Topic(
            parcel.readString()!!, parcel.readString()!!,parcel.readInt()!=0
        )


        override fun newArray(size: Int): Array<out Topic?> {
            return arrayOfNulls(size)
        }
    }
}
