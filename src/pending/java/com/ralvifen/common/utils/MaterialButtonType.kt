package com.ralvifen.common.utils

/**
 * Sizes run from smallest to largest; BANNER and SPECIAL are outside that scale.
 */
enum class MaterialButtonType {
    LITTLE,         // 小按钮
    MIDDLE,         // 中间按钮
    MIDDLE_HIGH,    // 中间稍微高一点的按钮
    BIG,            // 大按钮
    BANNER,
    SPECIAL
}
