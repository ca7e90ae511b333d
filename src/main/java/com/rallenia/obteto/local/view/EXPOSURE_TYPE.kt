package com.rallenia.obteto.local.view

/**
 * 曝光类型
 */
enum class EXPOSURE_TYPE {

    /**
     * 用户至少能完整看到卡片一次，满足完整曝光上报机制
     */
    FULL,
    /**
     * 用户已经能看到卡片一半的高度，满足半曝光上报机制
     */
    HALF,
    /**
     * 卡片的一个像素高度出现在屏幕内，满足1像素曝光上报机制
     */
    ONE_PX
}
