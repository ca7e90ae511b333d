package com.rallenia.obteto.editor.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A panel shown at the bottom of an editor screen. Subclasses build their views in [init], and call
 * it themselves once their own properties are set.
 */
abstract class BaseBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var mContext: Context = context

    protected abstract fun init()

    /**
     * Whether the player above the panel shrinks while the panel is shown.
     */
    abstract val isPlayerNeedZoom: Boolean

    /**
     * Called once the panel has been added and is shown.
     */
    open fun addedToShow() {
    }

    /**
     * Takes the panel off its parent.
     */
    open fun removeSelf() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
