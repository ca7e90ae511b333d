/*
 * A selectable tab item that inflates a title, a count and an underline into itself, then restyles
 * them when its selection changes. The constructor stores its arguments and inflates the layout.
 * Later calls to setSelected go through applySelectedStyle before the framework records the state,
 * and setText fills both labels.
 */
package com.ralvifen.local.relation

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

/**
 * Suppresses lint's warning about the missing standard view constructors, since only the
 * three-argument constructor is declared.
 */
@SuppressLint("ViewConstructor")
class RelationTabCustomView : FrameLayout {

    /**
     * These stay null until init finds them, so every later use goes through a safe call.
     */
    private var titleView: AppCompatTextView? = null
    private var titleLine: View? = null
    private var numView: AppCompatTextView? = null

    var mContext: Context
    var attributeSet: AttributeSet?
    var defaultInt: Int

    constructor(
            mContext: Context,
            attributeSet: AttributeSet?,
            defaultInt: Int
    ) : super(mContext, attributeSet, defaultInt) {
        this.mContext = mContext
        this.attributeSet = attributeSet
        this.defaultInt = defaultInt

        // Must run after the fields are assigned, because init reads mContext.
        init()
    }

    private fun init() {
        // Passing this as the root attaches the inflated views to this FrameLayout, so the
        // returned view is this and the lookups search its new children.
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_relation_tab_item, this)

        titleView = inflate.findViewById<AppCompatTextView>(R.id.tv_title)
        titleLine = inflate.findViewById<View>(R.id.v_title_line)
        numView = inflate.findViewById<AppCompatTextView>(R.id.tv_num)
    }

    /**
     * Both branches set 16sp, so selection changes only the colour, the weight and the underline.
     * Unselected uses the _40 colour and normal weight. GONE also removes the underline's space
     * from the layout.
     */
    fun applySelectedStyle(selected: Boolean) {

        if (selected) {
            titleView?.setTextColor(resources.getColor(R.color.color_0b0b0b))
            numView?.setTextColor(resources.getColor(R.color.color_0b0b0b))
            titleView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            numView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            numView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            titleLine?.visibility = View.VISIBLE
        } else {
            titleLine?.visibility = View.GONE
            titleView?.setTextColor(resources.getColor(R.color.color_0b0b0b_40))
            numView?.setTextColor(resources.getColor(R.color.color_0b0b0b_40))
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            numView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            titleView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            numView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * There is no check for an unchanged value, so every call restyles the children before the
     * base view updates its selected state.
     */
    override fun setSelected(selected: Boolean) {
        applySelectedStyle(selected)
        super.setSelected(selected)
    }

    /**
     * The title may be null, but the count must be given as text.
     */
    public fun setText(title: String?, num: String) {
        titleView?.setText(title)
        numView?.setText(num)
    }
}
