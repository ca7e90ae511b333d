/*
 * A contact record that is Parcelable, so it can be passed between Android components.
 */
package com.rallenia.obteto.local.model.wallet

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * No field has SerializedName, so the snake_case property names are themselves the JSON keys.
 */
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
