package com.rallenia.obteto.local.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.rallenia.obteto.local.chat.databinding.ViewStateIconBinding

/**
 * A state icon: the image over its background, with a progress bar while it loads
 * (view_state_icon, inflated into this frame).
 */
class StateIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = ViewStateIconBinding.inflate(LayoutInflater.from(context), this)
}
