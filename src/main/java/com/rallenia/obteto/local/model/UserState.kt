/*
 * Pairs a user id with a state string as a Parcelable; both default to empty.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserState(
    var userId: String = "",
    var state: String = "",
) : Parcelable
