/*
 * Holds a header value, an item value and a flag marking the row as a header.
 */
package com.rallenia.obteto.local.showOff.model

data class StickyBean<H, I>(val isHeader: Boolean, val headerBean: H, val itemBean: I)
