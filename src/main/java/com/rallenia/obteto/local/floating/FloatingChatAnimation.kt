/*
 * Item animator that keeps the default add, move and change animations but ends removals
 * immediately, so removed rows disappear without a fade.
 */
package com.rallenia.obteto.local.floating

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class FloatingChatAnimation : DefaultItemAnimator() {
    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        dispatchRemoveFinished(holder)
        return true
    }
}
