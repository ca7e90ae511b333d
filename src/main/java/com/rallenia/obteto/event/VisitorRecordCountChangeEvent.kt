/*
 * Event carrying a visit count and an optional first icon string.
 */
package com.rallenia.obteto.event

data class VisitorRecordCountChangeEvent(val visitNews: Int, val firstIcon: String? = null)
