/*
 * Declares accessors for a content item's photo URL and text, either possibly null.
 */
package com.rallenia.obteto.local.post.bean

interface IContentDataInfo {

    fun getPhotoUrl(): String?

    fun getText(): String?
}
