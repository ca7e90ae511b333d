/*
 * Holds six boolean state flags, for the user, the map, friends, a toast and a hidden square,
 * which Gson reads by their serialized names; Parcelable lets the bean travel between Android
 * components.
 */
package com.rallenia.obteto.local.map.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CheckUserMapStateBean(
    @SerializedName("my_user_state") var myUserState: Boolean,
    @SerializedName("my_map_state") var myMapState: Boolean,
    @SerializedName("friends_user_state") var friendsUserState: Boolean,
    @SerializedName("friends_map_state") var friendsMapState: Boolean,
    @SerializedName("toast_state") var toastState: Boolean,
    @SerializedName("my_hide_square") var hideSquare: Boolean
) : Parcelable
