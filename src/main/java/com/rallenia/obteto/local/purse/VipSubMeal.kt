/*
 * Holds the subscription plan codes, monthly 20 and yearly 50, together with a string key
 * constant.
 */
package com.rallenia.obteto.local.purse

/**
 * 会员订阅套餐
 */
class VipSubMeal {

    enum class SubMeal(val value: Int) {

        SUB_MONTH(20),//月度订阅

        SUB_YEAR(50)  //年订阅

    }

    companion object {

        const val SubMealKey      = "vipCurrentUserStatus"
    }
}
