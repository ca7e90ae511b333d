/*
 * A tab item that shows a title and a number under an optional underline, built by inflating
 * layout_comment_live_tab_item into this FrameLayout. Calling setSelected swaps between two looks:
 * bold 18sp dark text with the line shown, or normal 16sp faded text with the line hidden.
 */
package com.ralvifen.local.post.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.rallenia.obteto.R

@SuppressLint("ViewConstructor")
class CommentLiveTabCustomView(
    var mContext: Context,
    var attributeSet: AttributeSet?,
    var defaultInt: Int = 0,
    isPopWindow: Boolean = false
) : FrameLayout(mContext, attributeSet, defaultInt) {
    /**
     * Found once in init; they stay null if the layout lacks the id, and each call below then
     * skips that view.
     */
    private var titleView: AppCompatTextView? = null
    private var titleLine: View? = null
    private var numView: AppCompatTextView? = null

    init {
        val layoutView: View = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_comment_live_tab_item, this)
        titleView = layoutView.findViewById(R.id.tv_title)
        titleLine = layoutView.findViewById(R.id.v_title_line)
        numView = layoutView.findViewById(R.id.tv_num)
    }

    /**
     * The selected look uses color_0b0b0b and the unselected look uses color_0b0b0b_40 for both
     * text views, so the title and the number always change together.
     */
    private fun updateStyle(hasSelected: Boolean) {
        if (hasSelected) {
            titleView?.setTextColor(resources.getColor(R.color.color_0b0b0b))
            numView?.setTextColor(resources.getColor(R.color.color_0b0b0b))
            titleView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            numView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            //设置字体大小
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            numView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            titleLine?.visibility = View.VISIBLE
        } else {
            titleLine?.visibility = View.GONE
            titleView?.setTextColor(resources.getColor(R.color.color_0b0b0b_40))
            numView?.setTextColor(resources.getColor(R.color.color_0b0b0b_40))
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            numView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            titleView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            numView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
    }

    /**
     * The style is updated before the framework's selected state, so the view already has its new
     * look when super refreshes its state.
     */
    override fun setSelected(selected: Boolean) {
        updateStyle(selected)
        super.setSelected(selected)
    }

    /**
     * The number is a preformatted String; the title may be null, which leaves its view empty.
     */
    fun setText(title: String?, num: String) {
        titleView?.text = title
        numView?.text = num
    }

}
