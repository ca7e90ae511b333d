/*
 * Gson model for the energy refill response: remaining and total free refills, energy per refill,
 * and the coin cost that decides whether a choice dialog is shown.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 能量补充返回值
 */
@Keep
class EnergyMealBean {
    // 1：可用的今日免费补充次数，-1：今日已无免费补充次数
    @SerializedName("remain_times")
    var remainTimes: Int = 0

    /**
     * Has no inline comment. It defaults to 0 when the key is absent.
     */
    @SerializedName("total_times")
    var totalTimes: Int = 0

    //一次能补充的能量值
    @SerializedName("points_num")
    var pointsNum: Int = 0

    //大于0：出一个能量/金币选择弹窗。为0时，直接补充能量
    @SerializedName("coin_num")
    var coinNum: Int = 0
}
