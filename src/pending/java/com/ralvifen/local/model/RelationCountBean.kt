/*
 * Holds three relation counts mapped from snake_case JSON keys; each stays zero when its key is
 * absent.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class RelationCountBean(
    @SerializedName("follow_count")
    var followCount: Int = 0,
    @SerializedName("followed_count")
    var followedCount: Int = 0,
    @SerializedName("mutual_follow_count")
    var mutualFollowCount: Int = 0,
)
