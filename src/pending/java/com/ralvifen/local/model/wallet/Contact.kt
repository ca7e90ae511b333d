/*
 * Contact record made Parcelable through Parcelize, which generates the parceling code from the
 * constructor properties; every field has a default.
 */
package com.ralvifen.local.model.wallet

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Contact(
    val avatar: String = "",
    val contact_addr: String = "",
    val contact_type: Int = 0,
    val contact_user_id: String = "",
    val nick_name: String = "",
    val time_lock: String = ""
) : Parcelable
