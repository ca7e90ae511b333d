/*
 * Parses the material manager's service JSON and returns its entry at index 1. Before returning,
 * it sets that entry's strength default and restores its script fields from their back copies. It
 * returns null when parsing yields nothing.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.material.MaterialManager

internal object AssetFilterLoader : () -> FilterDataItem? {
    override fun invoke(): FilterDataItem? {
        var highFilterData: FilterDataItem? = null
        try {
            val filterData = MaterialManager.parseServiceData(MaterialManager.serviceJson)
            // A null parse result or a null element at index 1 returns null at once. Any exception
            // in the outer block is caught below and also leaves null.
            highFilterData = filterData?.get(1) ?: return null
            // This separate catch lets a failure while adjusting the entry still return the entry
            // already fetched.
            try {
                highFilterData.config?.strength?.default = MaterialManager.getSeekBarDefault(highFilterData)
                highFilterData.script = highFilterData.scriptBack
                highFilterData.scriptConfig = highFilterData.scriptConfigBack
            } catch (error: Exception) {
                error.printStackTrace()
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return highFilterData
    }
}
