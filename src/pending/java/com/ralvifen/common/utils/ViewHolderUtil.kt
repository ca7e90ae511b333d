/*
 * Inflates an item layout with the parent's layout params but does not attach it, as RecyclerView
 * view holders need.
 */
package com.ralvifen.common.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ViewHolderUtil {
    companion object {
        fun createItemView(parent: ViewGroup, layoutId: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }
    }
}
