/*
 * Holds a language's display name and tag, with a selection flag that defaults to false.
 */
package com.ralvifen.local.model

class AppLanguageItemModel(var name:String, var tag:String, var isSelected:Boolean = false) {

}
