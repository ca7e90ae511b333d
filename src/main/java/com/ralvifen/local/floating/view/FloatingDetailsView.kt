package com.ralvifen.local.floating.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.rallenia.obteto.databinding.ViewDetailsFloatingBinding

/**
 * Written from its callers (FragmentFloatingBinding's fcv_detail, FloatingFragment: setData(type, bottleId,
 * masterCommentId), show(), close(), setCloseCallback, getGlobalLayoutListener()): the bottle's detail panel over the
 * floating scene, drawn from view_details_floating (whose input view watches the keyboard). Closing it reports the type
 * it was opened with.
 */
class FloatingDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDetailsFloatingBinding.inflate(LayoutInflater.from(context), this, true)
    private var closeCallback: ((String) -> Unit)? = null

    var type: String = ""
        private set
    var bottleId: String = ""
        private set
    var masterCommentId: String = ""
        private set

    init {
        binding.ivClose.setOnClickListener { close() }
    }

    fun setData(type: String, bottleId: String, masterCommentId: String) {
        this.type = type
        this.bottleId = bottleId
        this.masterCommentId = masterCommentId
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun close() {
        if (visibility != View.VISIBLE) return
        visibility = View.GONE
        closeCallback?.invoke(type)
    }

    fun setCloseCallback(callback: (String) -> Unit) {
        closeCallback = callback
    }

    fun getGlobalLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener =
        binding.floatingInputView.getGlobalLayoutListener()
}
