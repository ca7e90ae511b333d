/*
 * Inflates an item layout with the parent's layout params but leaves it unattached, so the parent
 * does the attaching.
 */
package com.rallenia.obteto.common.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

class ViewHolderUtil {

    companion object {
        fun createItemView(parent: ViewGroup, @LayoutRes layoutId: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }
    }
}
