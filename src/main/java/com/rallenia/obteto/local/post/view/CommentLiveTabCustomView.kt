/*
 * Renders one tab label with a title, a line view and a count, all inflated from
 * layout_comment_live_tab_item. Selection changes go through setSelected into onTabSelect, which
 * restyles the title and the count together. setText fills both labels and hides the count when it
 * is "0".
 */
package com.rallenia.obteto.local.post.view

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
    val isPopWindow: Boolean = false,
) : FrameLayout(mContext, attributeSet, defaultInt) {

    private var mTvTabTitle: AppCompatTextView? = null
    private var mvTabLine: View? = null
    private var mTvTabNum: AppCompatTextView? = null

    /**
     * Each view is looked up once here; a missing id leaves its field null, and the null-checked
     * calls below then skip it.
     */
    init {
        LayoutInflater.from(mContext).inflate(R.layout.layout_comment_live_tab_item, this).apply {
            mTvTabTitle = findViewById(R.id.tv_title)
            mvTabLine = findViewById(R.id.v_title_line)
            mTvTabNum = findViewById(R.id.tv_num)
        }
    }

    /**
     * Title and count always change together: selected gives color content_1_p100, bold and 18sp;
     * unselected gives color_0b0b0b_40, normal weight and 16sp.
     */
    fun onTabSelect(selected: Boolean) {
        if (selected) {
            mTvTabTitle?.setTextColor(resources.getColor(R.color.content_1_p100))
            mTvTabNum?.setTextColor(resources.getColor(R.color.content_1_p100))
            mTvTabTitle?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            mTvTabNum?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            mTvTabTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            mTvTabNum?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        } else {
            mTvTabTitle?.setTextColor(resources.getColor(R.color.color_0b0b0b_40))
            mTvTabNum?.setTextColor(resources.getColor(R.color.color_0b0b0b_40))
            mTvTabTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mTvTabNum?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mTvTabTitle?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            mTvTabNum?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
    }

    /**
     * Every selection change, including one made by a parent view, restyles the labels before the
     * standard selected state is stored.
     */
    override fun setSelected(selected: Boolean) {
        onTabSelect(selected)
        super.setSelected(selected)
    }

    fun setText(title: String?, num: String) {
        mTvTabTitle?.text = title
        // Only the exact string "0" hides the count, and the text is still set, so a later call
        // with another value simply makes it visible again.
        if (num == "0") {
            mTvTabNum?.visibility = View.GONE
        } else {
            mTvTabNum?.visibility = View.VISIBLE
        }
        mTvTabNum?.text = num
    }
}
