/*
 * Carries an interaction type and its raw info string.
 */
package com.rallenia.obteto.local.chat.adapter

import androidx.annotation.Keep

@Keep
data class ActiveBean(val type: String, val info: String)
