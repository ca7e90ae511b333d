/*
 * Top bar for a subpage: it inflates a layout holding a title and a back icon, takes its first
 * title from the top_title_text XML attribute, and by default finishes the hosting Activity when
 * the back icon is tapped. The init order matters: the layout must be inflated before bindViews
 * looks up its children, and loadAttributes must run before bindViews so the stored title can be
 * shown.
 */
package com.rallenia.obteto.local.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString

class SubpageTopBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the XML title only between loadAttributes and bindViews; later title changes go
     * straight to titleView.
     */
    private var title: String = ""

    private lateinit var titleView: TextView
    private lateinit var backIcon: ImageView

    init {
        inflate(context, R.layout.layout_child_page_topbar, this)
        loadAttributes(context, attrs)
        bindViews()
    }

    fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val taSet = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SubpageTopBar,
            0,
            0
        )
        // A missing attribute gives an empty title rather than null.
        title = taSet.getString(R.styleable.SubpageTopBar_top_title_text) ?: ""
        taSet.recycle()
    }

    fun bindViews() {
        titleView = findViewById(R.id.tvTopTitle)
        titleView.text = title
        backIcon = findViewById(R.id.btnTopBack)
        backIcon.setOnClickListener {
            val ctx = context
            // If the context is not an Activity, for example a wrapped context, the default tap
            // does nothing.
            if (ctx is Activity) {
                ctx.finish()
            }
        }
    }

    /**
     * Replaces the default finish-on-tap listener instead of adding a second one.
     */
    fun setBackClickListener(clickListener: OnClickListener) {
        backIcon.setOnClickListener(clickListener)
    }

    fun setBackIcon(resId: Int) {
        backIcon.setImageResource(resId)
    }

    fun setTitleText(txt: String?) {
        titleView.text = txt ?: ""
    }

    fun setTitleText(txtId: Int) {
        setTitleText(getString(txtId))
    }
}
