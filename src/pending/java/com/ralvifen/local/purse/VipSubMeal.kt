/*
 * Subscription plan kinds, each carrying a fixed integer value.
 */
package com.ralvifen.local.purse

class VipSubMeal {
    enum class SubMeal(val value: Int) {
        SUB_MONTH(20), SUB_YEAR(50)
    }
}
