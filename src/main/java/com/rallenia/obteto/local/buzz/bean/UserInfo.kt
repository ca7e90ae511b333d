/*
 * Holds a user's id, profile and nickname; @Parcelize generates its Parcelable code.
 */
package com.rallenia.obteto.local.buzz.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserInfo(val userid: String, val profile: String, val nickname: String) : Parcelable
