/*
 * Wraps a TopPopupEmptyStateView and a switch icon, passing text, animation and background calls
 * through to the view. Both clicks go to one callback, false for the text view and true for the
 * switch. The length limit and tips reach the view only in onViewCreated, so set them before the
 * view is created.
 */
package com.rallenia.obteto.local.unity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Guideline
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.unity.state.view.TopPopupEmptyStateView

class TopPopupStateTextViewFragment : BaseFragment() {

    /**
     * Null until onViewCreated; members that read it return empty text, false or null before then.
     */
    private var emptyStateView: TopPopupEmptyStateView? = null
    private var ivSwitch: ImageView? = null
    private var onSafeClick: ((Boolean) -> Unit)? = null
    private var maxLength: Int = 100
    private var maxLengthTips: String? = null

    /**
     * A value set before the view exists is dropped.
     */
    var contentText: String
        get() = emptyStateView?.contentText ?: ""
        set(value) {
            emptyStateView?.contentText = value
        }

    val isAnimationIn: Boolean
        get() = emptyStateView?.isAnimationIn() ?: false

    val backgroundUri: String?
        get() = emptyStateView?.imagePath()

    fun hideSwitch() {
        ivSwitch?.makeGone()
    }

    fun showSwitch() {
        ivSwitch?.makeVisible()
    }

    fun onAnimationIn(topDialogGuide: Guideline?) {
        emptyStateView?.onAnimationIn(topDialogGuide)
    }

    fun onAnimationOut(topDialogGuide: Guideline?, isSure: Boolean) {
        emptyStateView?.onAnimationOut(topDialogGuide, isSure)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_top_popup_text_state_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyStateView = view.findViewById(R.id.et_empty_dialog)
        emptyStateView?.setOnSafeClickListener {
            // A text click reports false and also hides the switch.
            onSafeClick?.invoke(false)
            hideSwitch()
        }
        ivSwitch = view.findViewById(R.id.iv_switch_pic)
        ivSwitch?.setOnSafeClickListener {
            onSafeClick?.invoke(true)
        }
        // No arguments or no key leave the switch visible; only an explicit false hides it.
        val showSwitch = arguments?.getBoolean(SHOW_SWITCH_KEY, true)
        if (showSwitch != null && showSwitch != true) {
            ivSwitch?.makeGone()
        }
        val showDirectly = arguments?.getBoolean(SHOW_DIRECTLY_KEY, false)
        // Shrinks the view to its content width, then shows it through onDirectlyIn.
        if (showDirectly == true) {
            emptyStateView?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            emptyStateView?.onDirectlyIn()
        }
        // Falls back to a default string resource when no tips were set.
        emptyStateView?.setMaxTextLengthAndTips(maxLength, maxLengthTips ?: requireActivity().getString(R.string.global_toast_content_general_characterexceed))
    }

    fun setMaxTextLengthAndTips(length: Int, tips: String) {
        this.maxLength = length
        this.maxLengthTips = tips
    }

    /**
     * Before onViewCreated only the callback is stored, and the listeners set there use it; after,
     * both listeners are replaced, and a text click no longer hides the switch.
     */
    fun setTextClickCallback(function: (Boolean) -> Unit) {
        onSafeClick = function
        emptyStateView?.setOnSafeClickListener {
            function(false)
        }
        ivSwitch?.setOnSafeClickListener {
            onSafeClick?.invoke(true)
        }
    }

    companion object {
        const val SHOW_SWITCH_KEY = "show_switch"
        const val SHOW_DIRECTLY_KEY = "show_directly"
    }
}
