package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * 道具 信息
 */
@Keep
class DressUpItemInfoBean {
    /**
     * 唯一值 id
     */
    var itemId: String = ""

    /**
     * 这个item所属的Menu id列表
     */
    var menuIdList: ArrayList<Int>? = null
}
