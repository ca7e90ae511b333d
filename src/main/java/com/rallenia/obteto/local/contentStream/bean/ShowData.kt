/*
 * Serializable post body of text, location name, images and an optional video; Image is also
 * Serializable, so the list serializes with it.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShowData(
    @SerializedName("text")
    val text: String,
    @SerializedName("location_name")
    val locationName: String,
    @SerializedName("images")
    val images: ArrayList<Image> = ArrayList(),
    @SerializedName("video")
    val video: Video? = null
) : Serializable
