package com.rallenia.obteto.editor.image

/**
 * Written from its callers (PublishPictureFragment): the action source a page's later track events carry,
 * the action's name with the moment it was taken.
 */
object AppTrackUtil {
    fun createTrackActionSource(action: String): String = "${action}_${System.currentTimeMillis()}"
}
