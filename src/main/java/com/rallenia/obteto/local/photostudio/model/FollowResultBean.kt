/*
 * Parcelable Gson model of a follow result, holding whether you follow the other user and whether
 * they follow you, each 0 or 1 and defaulting to 0.
 */
package com.rallenia.obteto.local.photostudio.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FollowResultBean(
    //自己跟例子是否已经是朋友，0:未跟随，1：已跟随
    @SerializedName(value = "relation_status")
    val relationStatus: Int = 0,
    //自己是否在例子状态下是朋友，0:未跟随，1：已跟随
    @SerializedName(value = "be_relation_status")
    val beRelationStatus: Int = 0,
    ): Parcelable
