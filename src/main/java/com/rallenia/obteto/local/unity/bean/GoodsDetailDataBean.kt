package com.rallenia.obteto.local.unity.bean

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming these fields; the defaults mean a missing key leaves an empty
 * string, 0 or -1.
 */
@Keep
class GoodsDetailDataBean {
    var id: String = ""//商品id
    var activityType: Int = 0//0：不是活动，1：串珠颈链活动卡
    var cardType: String = ""//卡类型颜色
    var menuId:Int = -1//奇遇类型id
    var activityUrl: String = ""//本次activityType 为1 使用的url
    var activityActionDesc  :String = ""//本次activityType 为1 使用的event_description
    var activityFetchDesc  :String = ""//本次activityType 为1 使用的fetch_description
}
