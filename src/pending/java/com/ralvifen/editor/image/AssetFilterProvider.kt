/*
 * Loads the service material list and takes its second entry as a filter item. It then sets that
 * entry's strength default and restores its script fields from their back copies. Returns null if
 * loading fails.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.material.MaterialManager

internal object AssetFilterProvider: () -> FilterDataItem? {
    override fun invoke(): FilterDataItem? {
        val data = try {
            val parseJson = MaterialManager.getServiceJson()
            val dataList = MaterialManager.parseServiceData(parseJson)
            // Index 1 is the second entry. A list with fewer than two entries throws, and the
            // catch turns that into null.
            dataList?.get(1)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } ?: return null
        try {
            data.config?.strength?.default = MaterialManager.getSeekBarDefault(data)
        } catch (e: Exception) {
            e.printStackTrace()
            return data
        }
        try {
            data.script = data.scriptBack
            data.scriptConfig = data.scriptConfigBack
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }
}
