/*
 * Bottom prompt that asks the user to bind a mail address. It inflates a view-binding layout,
 * fills it with default text, and sends the bind and close buttons to an optional
 * BindMailClickListener.
 */
package com.ralvifen.local.profile.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ralvifen.local.MainApp
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ViewBottomOpenNotifyBinding
import unnamed.BindMailClickListener

class NotifyBindMailView(context: Context) : FrameLayout(context) {
    /**
     * Inflated without a parent, then attached in init with FrameLayout's default layout params.
     */
    val binding = ViewBottomOpenNotifyBinding.inflate(LayoutInflater.from(context))
    private var listener: BindMailClickListener? = null

    /**
     * Setting null leaves both buttons in place but makes their clicks do nothing.
     */
    var clickListener: BindMailClickListener?
        get() = listener
        set(value) {
            listener = value
        }

    init {
        addView(binding.root)
        // Default text is read through the application instance, not the view's context.
        bindContent(
            MainApp.instance.getString(R.string.mine_popup_buttom_desc_tobond),
            MainApp.instance.getString(R.string.mine_popup_buttom_button_tobond),
            { onBindClick(it) },
            { onCloseClick(it) },
        )
    }

    private fun onBindClick(view: View) {
        listener?.onBindClickListener(view)
    }

    private fun onCloseClick(view: View) {
        listener?.onCloseClickListener()
    }

    /**
     * A later call replaces the text and both click handlers, which also bypasses the forwarding
     * to clickListener.
     */
    fun bindContent(description: String, buttonText: String, bindListener: View.OnClickListener, closeListener: View.OnClickListener) {
        binding.tvDescription.text = description
        binding.btnBind.text = buttonText
        binding.btnBind.setOnClickListener(bindListener)
        binding.btnClose.setOnClickListener(closeListener)
    }

}
