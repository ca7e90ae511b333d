/*
 * Link kinds, each carrying a fixed integer value from 1 to 4.
 */
package com.rallenia.obteto.local.dialog

enum class LinKType(val value: Int) {
    SHOP(1),
    SUBSCRIBE(2),
    H5(3),
    NONE(4)
}
