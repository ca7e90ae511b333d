package com.rallenia.obteto.editor.image

import com.rallenia.obteto.common.base.BaseFragment

/**
 * Written from its caller, ImageEditorActivity (the fragment itself is in no file of the tree): the activity
 * hosts it in android.R.id.content, forwards onActivityResult to it and asks isBusy() before back may close it.
 * Nothing here edits yet, so it is never busy.
 */
class ImageListEditorFragment : BaseFragment() {
    fun isBusy(): Boolean = false
}
