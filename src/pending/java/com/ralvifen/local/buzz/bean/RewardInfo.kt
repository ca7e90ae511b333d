/*
 * Reward details that Gson parses from snake_case keys and that pass between Android components as
 * a Parcelable. The three strings are written and read in one fixed order, so writeToParcel and
 * RewardInfoCreator must change together.
 */
package com.ralvifen.local.buzz.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RewardInfo(
    @SerializedName("reward_image_url")
    val rewardImageUrl: String,
    @SerializedName("reward_name")
    val rewardName: String,
    @SerializedName("reward_rules")
    val rewardRules: String
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rewardImageUrl)
        out.writeString(rewardName)
        out.writeString(rewardRules)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RewardInfo> = RewardInfoCreator()
    }


    class RewardInfoCreator : Parcelable.Creator<RewardInfo> {
        /**
         * Reads the strings in write order; !! throws if any of them reads back null.
         */
        override fun createFromParcel(parcel: Parcel) = RewardInfo(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
        )


        override fun newArray(size: Int): Array<out RewardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
