@file:JvmName("MapBonClusterBeanKt")

package com.rallenia.obteto.local.googleMap.bean

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.buzz.bean.LocationInfo
import com.rallenia.obteto.local.buzz.bean.contentFits

/**
 * Whether this item's ctype is supported; for ctype 1 and 9 the content type must also be in contentFits.
 */
val MapBonItem.isSupportType: Boolean
    get() {
        // A null ctype or contentType becomes "null" and matches no branch.
        return when (ctype.toString()) {
            "1", "9" -> {
                contentType.toString() in contentFits
            }

            "7", "11" -> true
            else -> false
        }
    }


/**
 * Get the CType resources of the Bon; -2 and -3 mark types without a drawable, -1 an unknown type.
 */
fun MapBonItem.obtainBonTypeRes(): Int {
    // Callers must check for the negative sentinels before using the result as a drawable id.
    return when (ctype.toString()) {
        "1", "9" -> when (contentType.toString()) {
            "0", "1", "2", "5" -> -2
            "4" -> R.drawable.icon_buzz_popup
            "201" -> R.drawable.icon_buzz_teamup
            "202" -> R.drawable.icon_buzz_exchange
            "301" -> R.drawable.icon_buzz_vote
            else -> -1
        }

        "11" -> -3

        "7" -> R.drawable.icon_buzz_event

        else -> -1
    }
}


fun MapBonItem?.obtainLocationInfo(): LocationInfo? {
    return this?.run {
        // The location info is a JSON string nested inside extData, so it is decoded in a second
        // pass.
        val locationObjString = getJSONObject(extData)?.optString("location_info")
        if (!locationObjString.isNullOrEmpty())
            try {
                GsonUtil.gson.fromJson<LocationInfo>(locationObjString, object : TypeToken<LocationInfo>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                // Malformed location JSON yields null instead of propagating the exception.
                null
            }
        else null
    }
}
