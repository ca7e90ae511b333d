/*
 * Wraps one nullable list of URL strings; its JSON key is camelCase, unlike the other models here.
 */
package com.rallenia.obteto.local.showOff.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AssemblyInfo(
    @SerializedName("distanceAtmosParticleUrls") val distanceAtmosParticleUrls: List<String>?
)
