/*
 * Returns the entry at index 1 parsed from MaterialManager.serviceJson with its strength default
 * reset and script, scriptConfig copied from scriptBack, scriptConfigBack, or null.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.material.MaterialManager

val assetFilterLambda: () -> FilterDataItem? = {
    var item: FilterDataItem? = null
    try {
        item = MaterialManager.parseServiceData(MaterialManager.serviceJson)?.get(1)
        item?.apply {
            this.config?.strength?.default = MaterialManager.getSeekBarDefault(this)
            this.script = this.scriptBack
            this.scriptConfig = this.scriptConfigBack
        }
    }catch (e:Exception){
        // A failure while parsing or at index 1 leaves null, but one inside apply still returns
        // the item.
        e.printStackTrace()
    }
    item
}
