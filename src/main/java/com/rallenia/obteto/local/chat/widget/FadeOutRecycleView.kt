/*
 * A RecyclerView that always reports padding offsets as required and returns fixed top and bottom
 * offsets, which the framework adds to the area where it draws fading edges.
 */
package com.rallenia.obteto.local.chat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.extend.getDpToPx

class FadeOutRecycleView : RecyclerView {

    var topOffset = getDpToPx(0)

    /**
     * Defaults to 30 dp at the bottom and 0 at the top; callers can change either value.
     */
    var bottomOffset = getDpToPx(30)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    public override fun getBottomPaddingOffset(): Int {
        return bottomOffset
    }

    public override fun getTopPaddingOffset(): Int {
        return topOffset
    }

    public override fun isPaddingOffsetRequired(): Boolean {
        return true
    }
}
