/*
 * Holds a user's privacy switches as Int flags that Gson maps to snake_case JSON keys and Android
 * passes as a Parcelable.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so JSON keys that are absent keep these values; isQrcodeSearch
 * has no key and maps by its own name.
 */
@Keep
@Parcelize
data class UserInfoPrivacyModel(
    @SerializedName("is_user_recommend")
    var isUserRecommend: Int = 1,

    @SerializedName("is_status_stream_type")
    var isStatusStreamType: Int = 0,

    @SerializedName("is_phone_search")
    var isPhoneSearch: Int = 1,

    @SerializedName("is_trulyid_searchable")
    var isIdSearch: Int = 1,

    // 二维码
    var isQrcodeSearch: Int = 1,

    @SerializedName("is_plog_visit_guest")
    var isPlogVisitGuest: Int = 1,

    @SerializedName("is_profile_visit_guest")
    var isProfileVisitGuest: Int = 1,

    @SerializedName("is_push")
    var isPush: Int = 1,

    ) : Parcelable
