/*
 * Holds three relation counts parsed by Gson, each accepting a newer or older key name.
 */
package com.rallenia.obteto.local.photostudio.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists and counts missing from the
 * JSON stay 0.
 */
data class RelationCountBean(
    //正在关注人数
    @SerializedName(value = "relation_count",
            alternate = ["follow_count"])
    var relationCount: Int = 0,

    //被多少人关注
    @SerializedName(value = "be_relation_count",
            alternate = ["followed_count"])
    var beRelationCount: Int = 0,

    //相互关注人数
    @SerializedName(value = "mutual_relation_count",
            alternate = ["mutual_follow_count"])
    var mutualRelationCount: Int = 0
)
