/*
 * Defines the type codes held in BuzzGiftWrapperBean.type. Extension functions wrap each bean kind
 * with its matching code and store the caller's position in index.
 */
@file:JvmName("BuzzGiftWrapperBeanKt")

package com.rallenia.obteto.local.googleMap.bean

const val BUZZ_GIFT_TYPE_GIFT = 0
const val BUZZ_GIFT_TYPE_BUZZ = 1
const val BUZZ_GIFT_TYPE_BATTERY = 2

/**
 * this is passed positionally as activityCluster.
 */
fun ActivityCluster.toBuzzGiftWrapperBean(position: Int): BuzzGiftWrapperBean {
    return BuzzGiftWrapperBean(BUZZ_GIFT_TYPE_GIFT, this).apply {
        this.index = position
    }
}

fun MapBuzzBean.toBuzzGiftWrapperBean(position: Int): BuzzGiftWrapperBean {
    return BuzzGiftWrapperBean(BUZZ_GIFT_TYPE_BUZZ, buzzBean = this).apply {
        this.index = position
    }
}

fun MapBatteryBean.toBuzzGiftWrapperBean(position: Int): BuzzGiftWrapperBean {
    return BuzzGiftWrapperBean(BUZZ_GIFT_TYPE_BATTERY, batteryBean = this).apply {
        this.index = position
    }
}
