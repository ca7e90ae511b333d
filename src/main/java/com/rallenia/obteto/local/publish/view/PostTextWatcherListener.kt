/*
 * Mirrors the TextWatcher callbacks, with afterTextChanged also given a styled builder and a
 * composition flag, and adds hooks for a detected hashtag position and for dismissing the list.
 * Every method has an empty default, so implementers override only what they use.
 */
package com.rallenia.obteto.local.publish.view

import android.text.Editable
import android.text.SpannableStringBuilder

interface PostTextWatcherListener {
    // 与 TextWatcher 对应的回调
    fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    fun afterTextChanged(
        s: Editable?,
        spannableStringBuilder: SpannableStringBuilder?,
        isInComposition: Boolean = false
    ) {}

    // 自定义方法
    fun onHashTagDetected(position : Int) {}
    fun dismissTopicListView() {}
}
