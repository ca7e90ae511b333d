/*
 * Describes one Bon group shown as a map marker, keyed by a quad key and carrying an optional
 * detailed item. The marker position comes from the item's location_info when that parses,
 * otherwise from the centre of the quad key's tile, otherwise (0, 0). Equality and hashing depend
 * on quadKey alone, and the icon URLs are built from the item's buzz image and its Bon image.
 */
package com.rallenia.obteto.local.googleMap.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.common.utils.tryGet
import com.rallenia.obteto.local.googleMap.util.quadKeyToTile
import com.rallenia.obteto.local.googleMap.util.tileCenterToLatLng
import com.rallenia.obteto.local.googleMap.widget.IMultiMarkerBean
import com.rallenia.obteto.local.service.GlobalSettingService

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

/**
 * isLastBon has no SerializedName and defaults to false; MapBonList.updateLastBon sets it on the
 * newest group item.
 */
@Keep
@Parcelize
class MapBonBean(
    @SerializedName("quad_key")
    var quadKey: String? = null,
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("item")
    var item: MapBonItem? = null,
    var isLastBon: Boolean = false
) : IMultiMarkerBean, Parcelable {


    fun getClusterCount() = count


    fun getPosition(): LatLng {
        // A missing item or location, or any exception while building the position from the item's
        // coordinates, falls back to the quad key tile.
        return try {
            item?.obtainLocationInfo()?.let {
                LatLng(it.lat.toDouble(), it.lon.toDouble())
            } ?: getLatLngByQuad()
        } catch (e: Exception) {
            getLatLngByQuad()
        }
    }

    /**
     * Defaults to "Obteto" and uses the item's address only when that address is non-empty.
     */
    fun getPositionName() = "Obteto".run {
        var positionName = this
        item?.obtainLocationInfo()?.let {
            val address = it.obtainAddress()
            if (address.isNotEmpty()) {
                positionName = address
            }
        }
        positionName
    }


    /**
     * Center of the quad key's tile, or (0, 0) when there is no usable quad key.
     */
    private fun getLatLngByQuad(): LatLng {
        var latLng = LatLng(.0, .0)
        quadKey?.let {
            tryCatch {
                val tile = it.quadKeyToTile()
                latLng = tile.tileCenterToLatLng()
            }
        }
        return latLng
    }


    /**
     * A bean with a null or empty quadKey is never equal to any bean, not even to itself.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MapBonBean)
            if (other.quadKey.isNullOrEmpty() || quadKey.isNullOrEmpty()) {
                false
            } else {
                other.quadKey == quadKey
            }
        else false
    }

    override fun hashCode(): Int {
        return quadKey.hashCode()
    }


    /**
     * Whether this is the last Bon and it was created less than seven days before the server time.
     */
    fun isLast7Days(): Boolean {
        val createTime = item?.createTime
        return if (createTime.isNullOrEmpty() || !isLastBon) {
            false
        } else {
            var isRecent = false
            tryCatch {
                // Example: server time ten days after createTime gives 10 days, which is not under
                // 7, so the result is false. A non-numeric createTime throws inside tryCatch and
                // leaves the result false.
                val curTime = GlobalSettingService.getServiceMillisecond().milliseconds
                val setTime = createTime.toLong().milliseconds
                isRecent = curTime - setTime < 7.days
            }
            isRecent
        }
    }


    fun hasBuzz(): Boolean {
        // Only a null buzzId counts as having no buzz here, so an empty id still returns true.
        return item?.buzzId != null
    }

    fun getBonUrl(): String? {
        return item?.run {
            // A null ctype turns into "null" and so takes the state image.
            if (ctype.toString() == "11") {
                propImageUrl
            } else {
                stateImageUrl
            }
        }
    }

    fun getBuzzUrl(): String? {
        return item?.buzzData?.let {
            if (it.isNotEmpty()) {
                tryGet { JSONObject(it).optString("image_url") }
            } else {
                null
            }
        }
    }

    override fun getIconUrls(): List<String>? {
        // Returns null when there is no item; otherwise the buzz URL comes before the Bon URL, and
        // the list may be empty.
        return item?.let {
            ArrayList<String>().apply {
                getBuzzUrl()?.let { url -> add(url) }
                getBonUrl()?.let { url -> add(url) }
            }
        }
    }
}
