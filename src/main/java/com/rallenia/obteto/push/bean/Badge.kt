/*
 * Carries an IM badge count; the RPushAppData transformAction always sets it to 1.
 */
package com.rallenia.obteto.push.bean

import androidx.annotation.Keep

@Keep
data class Badge(
    val im_badge: Int
)
