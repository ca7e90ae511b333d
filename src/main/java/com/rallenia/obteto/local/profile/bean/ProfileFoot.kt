/*
 * Gson-mapped list of ProfileShowoffBean items read from show_off_list, with a next_id string
 * alongside.
 */
package com.rallenia.obteto.local.profile.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.profile.adapter.ProfileShowoffBean

/**
 * Neither field has a default, so both must be passed when built in code.
 */
@Keep
data class ProfileFoot(
    @SerializedName("next_id")
    val nextId: String,
    @SerializedName("show_off_list")
    val showOff: List<ProfileShowoffBean>,
)
