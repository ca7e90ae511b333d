/*
 * Builds a new IdeaDetailBottomNoStateView on each invocation, passing the stored context, the
 * possibly null attributes and the default style attribute as given.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet

class IdeaDetailBottomNoStateViewFactory(private val context: Context, private val attrs: AttributeSet?, private val defStyleAttr: Int) :
    () -> IdeaDetailBottomNoStateView {
    override fun invoke(): IdeaDetailBottomNoStateView {
        return IdeaDetailBottomNoStateView(context, attrs, defStyleAttr)
    }
}
