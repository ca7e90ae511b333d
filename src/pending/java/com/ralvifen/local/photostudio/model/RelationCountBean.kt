/*
 * Holds three follow counts that Gson fills from JSON, reading each from either its relation-named
 * key or its alternate follow-named key.
 */
package com.ralvifen.local.photostudio.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON leave zero.
 */
data class RelationCountBean(
    @SerializedName(
        value = "relation_count",
        alternate = ["follow_count"]
    ) var relationCount: Int = 0,
    @SerializedName(
        value = "be_relation_count",
        alternate = ["followed_count"]
    ) var beRelationCount: Int = 0,
    @SerializedName(
        value = "mutual_relation_count",
        alternate = ["mutual_follow_count"]
    ) var mutualRelationCount: Int = 0
)
