/*
 * Parcelable holder for one blend_tags string, so it can be parsed by Gson and passed through a
 * Parcel.
 */
package com.rallenia.obteto.local.googleMap.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class Detail(
    @SerializedName("blend_tags")
    var blendTags: String? = null,
) : Parcelable
