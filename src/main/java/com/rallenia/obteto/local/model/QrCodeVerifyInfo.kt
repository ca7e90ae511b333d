/*
 * Parcelable, Gson-mapped result of a QR code check: a status plus the user ID and nickname the
 * code belongs to.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class QrCodeVerifyInfo(
    var status: Int = 0,
    @SerializedName("code_userid")
    var codeUserId: String?,
    @SerializedName("code_nickname")
    var codeNickname: String?
) : Parcelable
