/*
 * Frame view that inflates the stop-motion layout on construction and keeps references to its
 * error and loading sections. The two-argument constructor, used for XML inflation, delegates to
 * the three-argument one, and that constructor does the inflating.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.rallenia.obteto.R

class StopMotionView : FrameLayout {

    private lateinit var errorLayout: LinearLayout
    private lateinit var loadingLayout: LinearLayout

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_stop_motion, this)
        errorLayout = findViewById(R.id.layout_error)
        loadingLayout = findViewById(R.id.layout_loading)
    }

    fun setRes() {}

    companion object
}
