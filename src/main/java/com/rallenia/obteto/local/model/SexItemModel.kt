/*
 * One selectable option with a display name, a tag and a selected flag.
 */
package com.rallenia.obteto.local.model

class SexItemModel(var name: String, var tag: String, var isSelected: Boolean = false)
