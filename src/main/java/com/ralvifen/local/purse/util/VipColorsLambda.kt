/*
 * Builds a new four-entry color int array from hex strings on every call.
 */
package com.ralvifen.local.purse.util

import android.graphics.Color

val VipColorsLambda: () -> IntArray = {
    intArrayOf(
        Color.parseColor("#FFF24D"),
        Color.parseColor("#F46FFF"),
        Color.parseColor("#4DDDFF"),
        Color.parseColor("#0018EE")
    )
}
