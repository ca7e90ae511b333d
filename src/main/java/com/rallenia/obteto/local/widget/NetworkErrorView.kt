/*
 * Inflates the network error layout into itself and wires its retry button. A tap puts the button
 * into its loading state and hands startLoading a lambda that forwards the tap to the listener
 * from setReloadClickListener, with the retry button as the clicked view. The owner calls
 * stopLoading once the reload is done.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.rallenia.obteto.R

class NetworkErrorView : LinearLayout {
    /**
     * Every constructor assigns this from R.id.request_retry, so the inflated layout must contain
     * that LoadingButton.
     */
    var requestRetryBtn: LoadingButton
    /**
     * This may stay unset, which is why notifyReloadClick checks isInitialized before using it.
     */
    lateinit var requestBtnClickListener: View.OnClickListener

    private fun onRetryClicked(view: View) {
        requestRetryBtn.startLoading {
            notifyReloadClick()
        }
    }

    private fun notifyReloadClick() {
        // Without this guard, a tap made before any listener is set would throw
        // UninitializedPropertyAccessException. With it, the button only shows loading.
        if (::requestBtnClickListener.isInitialized) {
            requestBtnClickListener.onClick(requestRetryBtn)
        }
    }

    /**
     * Nothing in this class ends the loading state, so the owner must call this after each reload
     * attempt.
     */
    fun stopLoading() {
        requestRetryBtn.stopLoading()
    }

    fun setReloadClickListener(listener: OnClickListener) {
        requestBtnClickListener = listener
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.include_net_error_layout, this)
        requestRetryBtn = findViewById(R.id.request_retry)
        requestRetryBtn.setOnClickListener { v: View ->
            onRetryClicked(v)
        }
    }

    /**
     * Unlike the three-argument form, this constructor takes a non-null AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.include_net_error_layout, this)
        requestRetryBtn = findViewById(R.id.request_retry)
        requestRetryBtn.setOnClickListener { v: View ->
            onRetryClicked(
                v
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defaultStyle: Int) : super(
        context,
        attrs,
        defaultStyle
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.include_net_error_layout, this)
        requestRetryBtn = findViewById(R.id.request_retry)
        requestRetryBtn.setOnClickListener { v: View ->
            onRetryClicked(
                v
            )
        }
    }
}
