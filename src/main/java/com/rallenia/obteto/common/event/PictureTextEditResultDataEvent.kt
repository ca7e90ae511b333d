/*
 * Immutable data class whose equals, hashCode and copy cover all four properties.
 */
package com.rallenia.obteto.common.event

data class PictureTextEditResultDataEvent(
        val type: Int,
        val path: String?,
        val ratio: Float,
        val pureBlock: Boolean)
