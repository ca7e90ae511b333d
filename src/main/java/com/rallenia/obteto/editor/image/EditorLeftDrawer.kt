package com.rallenia.obteto.editor.image

import android.view.View

/**
 * Written from its caller (PublishPictureFragment, whose blank space closes it): a side panel of the
 * publish page, open or closed; [view] is the panel, shown while open.
 */
class EditorLeftDrawer(var view: View? = null) {
    var isOpened: Boolean = false
        private set

    fun open() {
        isOpened = true
        view?.visibility = View.VISIBLE
    }

    fun close() {
        isOpened = false
        view?.visibility = View.GONE
    }
}
