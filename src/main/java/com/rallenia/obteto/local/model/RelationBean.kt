/*
 * Gson maps each relation field from the snake_case JSON key named in @SerializedName. Every field
 * has a default, so the class can also be built with no arguments.
 */
package com.rallenia.obteto.local.model

import com.google.gson.annotations.SerializedName

data class RelationBean(
        @SerializedName("follow_status")
        var followStatus: Int = 0,
        @SerializedName("followed_status")
        var followedStatus: Int = 0,
        @SerializedName("block_status")
        var blockStatus: Int = 0,
        @SerializedName("blocked_status")
        var blockedStatus: Int = 0,
        @SerializedName("notename")
        var noteName: String = "",

        @SerializedName("from")
        var from: Int = 0

)
