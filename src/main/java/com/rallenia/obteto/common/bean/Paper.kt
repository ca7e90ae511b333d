/*
 * Holds one record's ids, username, image URL, creation time and source as strings, and Parcelize
 * generates its Parcel code.
 */
package com.rallenia.obteto.common.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Paper(
    val content_id: String,
    val image_url: String,
    val spitball_userid: String,
    val username: String,
    val bon_id:String,
    val create_time: String,
    val from: String
) : Parcelable
