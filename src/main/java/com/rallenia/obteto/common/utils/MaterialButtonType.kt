/*
 * Lists the size and layout variants that MaterialButtonUtil turns into styled buttons.
 */
package com.rallenia.obteto.common.utils

enum class MaterialButtonType {
    LITTLE,

    MIDDLE,

    MIDDLE_HIGH,

    BIG,

    /**
     * 横幅
     */
    BANNER,

    /**
     * 特殊按钮 还能放图标
     */
    SPECIAL
}
