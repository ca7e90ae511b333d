/*
 * Carries three follow counters read from JSON keys named by @SerializedName. Each counter
 * defaults to zero.
 */
package com.rallenia.obteto.local.model

import com.google.gson.annotations.SerializedName

class RelationCountBean(
    @SerializedName("follow_count")
    var followCount: Int = 0,
    @SerializedName("followed_count")
    var followedCount: Int = 0,
    @SerializedName("mutual_follow_count")
    var mutualFollowCount: Int = 0
)
