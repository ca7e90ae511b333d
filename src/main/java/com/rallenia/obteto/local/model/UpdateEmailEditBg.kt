/*
 * Data class wrapping one mutable isError flag; equality compares that flag.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

@Keep
data class UpdateEmailEditBg(var isError: Boolean)
