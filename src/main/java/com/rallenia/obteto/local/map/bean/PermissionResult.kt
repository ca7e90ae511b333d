/*
 * Carries whether map and battery permission were granted and moves that pair through Intent
 * extras: toIntent writes both flags and fromIntent reads them back.
 */
package com.rallenia.obteto.local.map.bean

import android.content.Intent

class PermissionResult (val hasMap: Boolean, val hasBattery: Boolean) {
    fun isAllGranted() = hasMap && hasBattery

    companion object {
        const val ARG_MAP = "ARG_MAP"
        const val ARG_BATTERY = "ARG_BATTERY"

        fun fromIntent(data: Intent?): PermissionResult {
            // A null Intent or a missing extra yields false, so an absent result counts as not
            // granted.
            val hasMap = data?.getBooleanExtra(ARG_MAP, false) ?: false
            val hasBattery = data?.getBooleanExtra(ARG_BATTERY, false) ?: false
            return PermissionResult(hasMap, hasBattery)
        }
    }

    fun toIntent() = Intent().apply {
        putExtra(ARG_MAP, hasMap)
        putExtra(ARG_BATTERY, hasBattery)
    }


}
