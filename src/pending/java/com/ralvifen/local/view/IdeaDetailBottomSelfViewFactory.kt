/*
 * Builds a new IdeaDetailBottomSelfView on each invocation, forwarding the stored context, the
 * nullable attributes and the default style attribute.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet

class IdeaDetailBottomSelfViewFactory(private val context: Context, private val attrs: AttributeSet?, private val defStyleAttr: Int) :
    () -> IdeaDetailBottomSelfView {
    override fun invoke(): IdeaDetailBottomSelfView {
        return IdeaDetailBottomSelfView(context, attrs, defStyleAttr)
    }
}
