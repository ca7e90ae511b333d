/*
 * Carries a two-person meeting record: both ids, a location as text coordinates, a meet id and a
 * state object for each side. Since it is Serializable, a non-null MeetUserStateInfo must also be
 * serializable when written with Java serialization.
 */
package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TwoPeopleMeetBean(

    @SerializedName("myId") val myId: String? = null,

    @SerializedName("friendId") val friendId: String? = null,

    @SerializedName("lat") val lat: String? = null,

    @SerializedName("lon") val lon: String? = null,

    @SerializedName("meet_id") val meetId: String? = null,

    @SerializedName("my") val my: MeetUserStateInfo? = null,

    @SerializedName("friend") val friend: MeetUserStateInfo? = null

) : Serializable
