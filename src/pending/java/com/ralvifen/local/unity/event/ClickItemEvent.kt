/*
 * Mutable data holder for an asset item, a menu id and a remove flag.
 */
package com.ralvifen.local.unity.event

import androidx.annotation.Keep
import com.ralvifen.local.purse.model.DressUpAssetItemBean

@Keep
data class ClickItemEvent(
    var item: DressUpAssetItemBean,
    var isRemove: Boolean = false,
    var menuId: Int,
)
