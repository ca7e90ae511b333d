/*
 * Holds a nullable list of SKU id strings; @Keep stops code shrinking from renaming the class or
 * its field.
 */
package com.rallenia.obteto.local.unity.create.bean

import androidx.annotation.Keep

@Keep
data class SkuIds(
    val sku_id: List<String> ?
)
