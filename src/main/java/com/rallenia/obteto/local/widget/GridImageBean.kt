/*
 * Holds an image URL, its width and height, and a type defaulting to 0.
 */
package com.rallenia.obteto.local.widget

class GridImageBean(
    val url: String,
    val width: Int,
    val height: Int,
    val type: Int = 0
)
