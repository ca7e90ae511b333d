/*
 * Gives bottom views a FrameLayout base whose three constructors each store the context and then
 * call the subclass's init.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseBottomView : FrameLayout  {
    var mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        init()
    }

    /**
     * Runs inside the superclass constructor, before the subclass's own property initializers.
     */
    protected abstract fun init()

}
