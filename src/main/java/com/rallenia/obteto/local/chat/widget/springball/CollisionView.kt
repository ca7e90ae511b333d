package com.rallenia.obteto.local.chat.widget.springball

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The group-creation screen's area that holds the chosen members' avatar balls.
 */
class CollisionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
