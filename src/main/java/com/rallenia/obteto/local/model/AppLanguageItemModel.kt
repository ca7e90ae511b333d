/*
 * One language option with display name, tag and selection flag, unselected by default.
 */
package com.rallenia.obteto.local.model

class AppLanguageItemModel(var name: String, var tag:String, var isSelected: Boolean = false)
