/*
 * Wraps one map marker source as a ClusterItem for the maps clustering library: an
 * ActivityCluster, MapBuzzBean or MapBatteryBean, picked by type. Position and icon URL are read
 * from whichever bean matches type. isSelected, index and drawableCache hold per-marker UI state
 * that equality ignores.
 */
package com.rallenia.obteto.local.googleMap.bean

import android.graphics.drawable.Drawable

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class BuzzGiftWrapperBean(
    val type: Int = BUZZ_GIFT_TYPE_GIFT, //Gift, buzz or battery
    var activityCluster: ActivityCluster? = null,
    var buzzBean: MapBuzzBean? = null,
    var batteryBean: MapBatteryBean? = null,
    var isRemoved: Boolean = false // Whether the item is to be removed
): ClusterItem {

    var isSelected: Boolean = false
    var index: Int = 0 //Mark the index order
    var drawableCache: Drawable? = null
    /**
     * Reads the position from the bean that matches type. A missing bean, or an unknown type that
     * falls back to buzzBean, yields LatLng(0.0, 0.0), so such an item is placed at latitude and
     * longitude zero instead of failing.
     */
    override fun getPosition(): LatLng {
        return when (type) {
            BUZZ_GIFT_TYPE_BUZZ -> buzzBean?.position ?: LatLng(0.0, 0.0)
            BUZZ_GIFT_TYPE_BATTERY -> batteryBean?.position ?: LatLng(0.0, 0.0)
            BUZZ_GIFT_TYPE_GIFT -> activityCluster?.position ?: LatLng(0.0, 0.0)
            else -> buzzBean?.position ?: LatLng(0.0, 0.0)
        }

    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    /**
     * Equality compares only type and the three beans; isRemoved, isSelected, index and
     * drawableCache are ignored. hashCode is built from the same fields to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is BuzzGiftWrapperBean) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (activityCluster != other.activityCluster) {
            return false
        }
        if (buzzBean != other.buzzBean) {
            return false
        }
        if (batteryBean != other.batteryBean) {
            return false
        }
        return true
    }

    /**
     * Folds type and the three beans with the usual multiplier 31, counting a null bean as 0, so
     * wrappers that are equal produce the same hash.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (activityCluster?.hashCode() ?: 0)
        result = 31 * result + (buzzBean?.hashCode() ?: 0)
        result = 31 * result + (batteryBean?.hashCode() ?: 0)
        return result
    }

    /**
     * Only gift and buzz items yield an icon URL. Battery items and unknown types return null, as
     * does a missing bean.
     */
    fun getIconUrl(): String? {
        var iconUrl: String? = null
        when (type) {
            BUZZ_GIFT_TYPE_GIFT -> {
                activityCluster?.let {
                    iconUrl = it.getIconUrl()
                }
            }
            BUZZ_GIFT_TYPE_BUZZ -> {
                buzzBean?.let {
                    iconUrl = it.getIconUrl()
                }
            }
        }
        return iconUrl
    }

}
