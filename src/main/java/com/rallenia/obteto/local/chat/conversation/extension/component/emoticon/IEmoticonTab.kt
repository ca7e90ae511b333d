/*
 * Contract for one emoticon panel tab: it gives its icon and page view, a LiveData of picked text,
 * and an onTableSelected callback taking a position.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.emoticon

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData

interface IEmoticonTab {
    fun obtainTabDrawable(context: Context): Drawable
    fun obtainTabPager(context: Context, parent: ViewGroup): View
    fun getEditInfo(): LiveData<String>
    fun onTableSelected(position: Int)
}
