/*
 * Top bar that inflates its layout into itself and offers setters for the title, subtitle and back
 * button, plus an end container for extra views. Every constructor inflates the same binding, so
 * the bar works the same however it is created. Click setters wrap the caller's listener in
 * setOnSafeClickListener and pass it the clicked view.
 */
package com.rallenia.obteto.local.chat.ui.soulmate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.chat.databinding.SoulmateTopBarBinding
import com.rallenia.obteto.local.chat.ui.soulmate.viewmodel.SoulmateViewModel

class SoulmateTopBar : LinearLayout {
    /**
     * Assigned in every constructor, because a val must be set on each secondary constructor path.
     */
    private val topBarBinding: SoulmateTopBarBinding

    constructor(context: Context?) : super(context) {
        // attachToRoot is true, so the layout's root is added directly into this LinearLayout.
        topBarBinding = SoulmateTopBarBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        topBarBinding = SoulmateTopBarBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        topBarBinding = SoulmateTopBarBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        topBarBinding = SoulmateTopBarBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * Adds view to the end container flEnd. The default params of -2, -2 mean WRAP_CONTENT in both
     * directions, and repeated calls keep adding views to the same container.
     */
    fun addEndView(
        view: View,
        params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(-2, -2),
        marginEnd: Int = 0
    ) {
        val flEnd = topBarBinding.flEnd
        flEnd.addView(view, params)
        // The margin is applied only when positive; zero or a negative value leaves flEnd's
        // current margin as it is.
        if (marginEnd > 0) {
            // The cast assumes flEnd's parent is a ConstraintLayout; any other parent would throw
            // a ClassCastException.
            val layoutParams = flEnd.layoutParams as ConstraintLayout.LayoutParams
            // After 50 ms the same params object gets the new margin and is assigned back, so the
            // view requests a new layout with it.
            flEnd.postDelayed(object : Runnable {
                override fun run() {
                    layoutParams.marginEnd = marginEnd
                    flEnd.layoutParams = layoutParams
                }
            }, 50)
        }
    }

    /**
     * Gives callers the title view directly, for styling beyond setCenterText.
     */
    fun getTitleView(): TextView {
        return topBarBinding.tvTitle
    }

    fun init(lifecycleOwner: LifecycleOwner, soulmateViewModel: SoulmateViewModel) {}

    fun setCenterClick(onClickListener: View.OnClickListener) {
        topBarBinding.tvTitle.setOnSafeClickListener { onClickListener.onClick(it) }
    }

    fun setCenterText(text: CharSequence) {
        topBarBinding.tvTitle.text = text
    }

    fun setLeftClick(onClickListener: View.OnClickListener) {
        topBarBinding.ivBack.setOnSafeClickListener { onClickListener.onClick(it) }
    }

    fun setSubTitleClick(onClickListener: View.OnClickListener) {
        topBarBinding.subTitle.setOnSafeClickListener { onClickListener.onClick(it) }
    }

    fun setSubTitleText(text: CharSequence) {
        topBarBinding.subTitle.text = text
    }

    fun setSubTitleVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden subtitle takes up no space.
        topBarBinding.subTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
