/*
 * Lists the two kinds of ID, each tied to a fixed integer value.
 */
package com.elvaren.improxy.compat.imlib.common

enum class IMIdType(val value: Int) {
    Rong(0), Self(1)
}
