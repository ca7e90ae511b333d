package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.rallenia.obteto.R

/**
 * Network error panel added in place of a failed page; callers find it by R.id.view_common_network_error
 * and remove it themselves from their retry callback.
 */
class CommonNetworkErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val retryView: TextView

    init {
        id = R.id.view_common_network_error
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply {
            setText(R.string.global_toast_network_popup_error)
            gravity = Gravity.CENTER
        })
        retryView = TextView(context).apply {
            setText(R.string.network_error_please_retry)
            gravity = Gravity.CENTER
        }
        addView(retryView)
    }

    fun setRetryClickListener(listener: () -> Unit) {
        retryView.setOnClickListener { listener() }
    }

    /** The texts' colour (a colour resource), as the wallet's recharge list sets it. */
    fun setTextColor(@androidx.annotation.ColorRes colorRes: Int) {
        val color = androidx.core.content.ContextCompat.getColor(context, colorRes)
        for (i in 0 until childCount) (getChildAt(i) as? TextView)?.setTextColor(color)
    }
}
