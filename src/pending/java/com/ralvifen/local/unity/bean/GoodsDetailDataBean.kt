/*
 * Holds editable goods detail fields, with empty strings, a menuId of -1 and an activityType of 0
 * as defaults.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
class GoodsDetailDataBean {
    //商品Id
    var id: String = ""
    //卡片类型
    var cardType: String = ""
    var menuId = -1
    var activityUrl: String = ""
    var activityType = 0
}
