/*
 * Link kinds, each paired with a fixed integer value from 1 to 5.
 */
package com.rallenia.obteto.local.dialog

enum class ShowOfLinKType(val value:Int) {
    /**
     * 图片
     */
    PICTURE(1),

    /**
     * 图文
     */
    GRAPHICS(2),

    /**
     * H5
     */
    H5(3),

    /**
     * 无操作
     */
    NONE(4),

    /**
     * 话题
     */
    TOPIC(5)
}
