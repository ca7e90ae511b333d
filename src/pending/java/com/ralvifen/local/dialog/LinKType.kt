/*
 * Enumerates link categories, each paired with a fixed integer code.
 */
package com.ralvifen.local.dialog

enum class LinKType(val value: Int) {
    SHOP(1),
    SUBSCRIBE(2),
    H5(3),
    NONE(4)

}
