/*
 * Gson-mapped Int counts of remaining and total times plus coin and point amounts, each staying 0
 * when its JSON key is absent.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class EnergyMealBean {

    /**
     * 剩余次数
     */
    @SerializedName("remain_times")
    var remainTimes = 0

    /**
     * 总次数
     */
    @SerializedName("total_times")
    var totalTimes = 0

    /**
     * 金币数量
     */
    @SerializedName("coin_num")
    var coinNum = 0

    /**
     * 积分数量
     */
    @SerializedName("points_num")
    var pointsNum = 0
}
