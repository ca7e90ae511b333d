package com.rallenia.obteto.editor.image

import com.rallenia.obteto.common.base.BaseFragment

/**
 * Written from its caller (PublishPictureFragment's ruler button): a tool page that the button shows and
 * hides in turn.
 */
class RulerFragment : BaseFragment() {
    fun toggleFunctionVisible() {
        val v = view ?: return
        v.visibility = if (v.visibility == android.view.View.VISIBLE) android.view.View.GONE else android.view.View.VISIBLE
    }
}
