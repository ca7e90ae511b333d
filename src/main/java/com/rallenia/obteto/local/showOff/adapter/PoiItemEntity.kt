/*
 * Plain value holding one point of interest's name, address and distance text.
 */
package com.rallenia.obteto.local.showOff.adapter

data class PoiItemEntity(
    val name: String,
    val address: String,
    val distance: String
)
