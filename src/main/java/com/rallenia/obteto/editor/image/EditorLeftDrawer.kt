package com.rallenia.obteto.editor.image

/**
 * Written from its caller (PublishPictureFragment, whose blank space closes it): a side panel of the
 * publish page, open or closed; nothing in the tree opens it.
 */
class EditorLeftDrawer {
    var isOpened: Boolean = false
        private set

    fun close() {
        isOpened = false
    }
}
