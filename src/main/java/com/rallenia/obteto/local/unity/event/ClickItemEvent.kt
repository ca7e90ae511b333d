package com.rallenia.obteto.local.unity.event

import androidx.annotation.Keep
import com.rallenia.obteto.local.purse.model.DressUpAssetItemBean

/***
 *
 * @param isRemove 是否从已装扮道具中移除本道具
 *
 */
@Keep
data class ClickItemEvent(var item: DressUpAssetItemBean, var isRemove: Boolean = false, var menuId: Int)
