/*
 * Models one map marker: a quad key, a count and an optional MapBonItem, mapped from JSON by Gson
 * and passed between components as a Parcelable. The position comes from the item's resolved
 * location, then from the quad key's coordinates, and finally 0,0. Icon URLs come from the item's
 * buzz JSON and from its prop or state image. MapBonList sets the isLastBon flag, and isLast7Days
 * depends on it.
 */
package com.ralvifen.local.googleMap.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ralvifen.common.utils.tryCatch
import com.ralvifen.common.utils.tryGet
import com.ralvifen.local.service.GlobalSettingService
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONObject
import unnamed.BlockKeyUtils
import unnamed.LocationResolver
import unnamed.MarkerData

@Keep
class MapBonBean(
    @SerializedName("quad_key")
    var quadKey: String? = null,

    @SerializedName("count")
    var count: Int = 0,

    @SerializedName("item")
    var item: MapBonItem? = null,

    var isLastBon: Boolean = false
) : MarkerData, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapBonBean> = object : Parcelable.Creator<MapBonBean> {
            // Reads the fields in exactly the order writeToParcel writes them; the int before the
            // item is a presence flag, and 0 means null.
            override fun createFromParcel(parcel: Parcel) = MapBonBean(
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else MapBonItem.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<MapBonBean>(size)
        }
    }

    /**
     * Returns null when there is no item; otherwise the buzz image comes before the bon image,
     * each is added only when non-null, and the list can be empty.
     */
    override fun getIconUrls(): List<String>? {
        if (item == null) {
            return null
        }
        return ArrayList<String>().also {
            getBuzzUrl()?.let { url -> it.add(url) }
            getBonUrl()?.let { url -> it.add(url) }
        }
    }

    /**
     * Equality and hashing use only the quad key; a bean whose quad key is null or empty equals no
     * bean, not even itself.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MapBonBean && !other.quadKey.isNullOrEmpty() && !quadKey.isNullOrEmpty()) {
            return other.quadKey == quadKey
        }
        return false
    }

    override fun hashCode(): Int {
        return quadKey?.hashCode() ?: 0
    }

    private fun getLatLngByQuad(): LatLng {
        // Stays at 0,0 when quadKey is null or the block does not reach the assignment.
        var latLng = LatLng(0.0, 0.0)
        quadKey?.let {
            tryCatch {
                val blockKey = BlockKeyUtils.parseKey(it)
                latLng = BlockKeyUtils.toLatLng(blockKey)
            }
        }
        return latLng
    }

    fun getPosition(): LatLng {
        // Any exception from resolving or converting the item's location falls back to the quad
        // key position.
        return try {
            val baseLocation = this.item?.let { LocationResolver.resolveLocation(it) }
            if (baseLocation != null) {
                LatLng(baseLocation.lat.toDouble(), baseLocation.lon.toDouble())
            } else {
                getLatLngByQuad()
            }
        } catch (e: Exception) {
            getLatLngByQuad()
        }
    }

    /**
     * Uses "Obteto" when there is no item, no resolved location, or an empty address.
     */
    fun getPositionName(): String {
        return this.item?.let { LocationResolver.resolveLocation(it) }?.obtainAddress()?.takeIf {
            it.isNotEmpty()
        } ?: "Obteto"
    }

    /**
     * 是否为最新的动态
     */
    fun isLast7Days(): Boolean {
        // Shadows the item property with its createTime string.
        @Suppress("NAME_SHADOWING")
        val item = item?.createTime
        if (item.isNullOrEmpty() || !isLastBon) {
            return false
        }
        var isIn7Days = false
        tryCatch {
            // Treats createTime as epoch milliseconds: with server time 1,000,000,000 and
            // createTime 400,000,000 the diff is 600,000,000 ms, which is under the 604,800,000 ms
            // of seven days, so the result is true; a createTime later than server time gives a
            // negative diff and is also true.
            val serverMsTime = GlobalSettingService.instance.getServerMilliTime().toDuration(DurationUnit.MILLISECONDS)
            val sevenDays = 7.toDuration(DurationUnit.DAYS)
            val createTime = item.toLong().toDuration(DurationUnit.MILLISECONDS)
            val diff = serverMsTime - createTime
            isIn7Days = diff < sevenDays
        }
        return isIn7Days
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here must match createFromParcel; the item is preceded by a 1/0 presence flag.
        parcel.writeString(quadKey)
        parcel.writeInt(count)
        if (item == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            item?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isLastBon) 1 else 0)
    }

    // Items of ctype "11" show their prop image, all others their state image
    fun getBonUrl(): String? {
        // A null ctype becomes the string "null" and so takes the state image.
        return if (item?.ctype.toString() == "11") item?.propImageUrl else item?.stateImageUrl
    }

    fun hasBuzz(): Boolean {
        // Checks buzzId only for null, whereas MapBonItem.hasBuzz also rejects an empty id.
        return item?.buzzId != null
    }

    fun getBuzzUrl(): String? {
        val buzzData = item?.buzzData
        if (buzzData.isNullOrEmpty()) return null
        return tryGet {
            // optString returns an empty string when image_url is absent, so an empty URL can come
            // back instead of null.
            JSONObject(buzzData).optString("image_url")
        }
    }

    fun getClusterCount(): Int {
        return count
    }


}
