/*
 * Parcelable record of one application: applicant identity, apply time, handle status, time lock
 * and did.
 */
package com.ralvifen.local.model.wallet

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Data class equality and hashing cover only constructor fields, so items differing only in
 * position compare equal.
 */
@Keep
@Parcelize
data class ApplyList(
    val apply_id: String = "",
    val userid: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val apply_time: Long = 0,
    val handle_status: Int = 0,
    val time_lock: String = "",
    val did: String = "",
): Parcelable {
    // 当前position，不写入Parcel
    var position = 0

}
