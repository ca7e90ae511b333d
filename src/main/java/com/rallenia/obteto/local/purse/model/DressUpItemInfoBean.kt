/*
 * Records an item id together with the menu ids it depends on, for dress-up updates.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

/**
 * Description: 穿衣更新依赖bean
 */
@Keep
class DressUpItemInfoBean {
    var itemId: String = ""
    var menuIdList: ArrayList<Int>? = null
}
