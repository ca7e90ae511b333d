/*
 * Holds eight user privacy flags as Ints. Gson fills it from JSON, and it is passed between
 * Android components as a Parcelable. Every parameter has a default, so keys missing from the JSON
 * keep those defaults. isQrcodeSearch has no SerializedName, so Gson matches it by its own field
 * name.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Privacy
 *   user_recommend	        1
 *   status_type	        0
 *   phone_search	        1
 *   trulyid_searchable	    1
 *   qrcodeSearch	        1
 *   plog_visit_guest     	1
 *   profile_visit_guest	1
 *   is_push	            1
 */
@Keep
data class UserInfoPrivacyModel(
    @SerializedName("is_user_recommend") var isUserRecommend: Int = 1,
    @SerializedName("is_status_stream_type") var isStatusStreamType: Int = 0,
    @SerializedName("is_phone_search") var isPhoneSearch: Int = 1,
    @SerializedName("is_trulyid_searchable") var isTurelyIdSearch: Int = 1,
    var isQrcodeSearch: Int = 1,
    @SerializedName("is_plog_visit_guest") var isPlogVisitGuest: Int = 1,
    @SerializedName("is_profile_visit_guest") var isProfileVisitGuest: Int = 1,
    @SerializedName("is_push") var isPush: Int = 1,
) : Parcelable {

    /**
     * Returns zero because the parcel holds only ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the flags in constructor order as unnamed ints, so adding or reordering a field needs
     * the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isUserRecommend)
        parcel.writeInt(isStatusStreamType)
        parcel.writeInt(isPhoneSearch)
        parcel.writeInt(isTurelyIdSearch)
        parcel.writeInt(isQrcodeSearch)
        parcel.writeInt(isPlogVisitGuest)
        parcel.writeInt(isProfileVisitGuest)
        parcel.writeInt(isPush)
    }

    companion object CREATOR : Parcelable.Creator<UserInfoPrivacyModel> {
        /**
         * Reads the ints back by position into the constructor, so the eighth value read becomes
         * isPush.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoPrivacyModel {
            return UserInfoPrivacyModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * The framework fills this null-filled array when it unparcels lists.
         */
        override fun newArray(size: Int): Array<UserInfoPrivacyModel?> {
            return arrayOfNulls(size)
        }
    }
}
