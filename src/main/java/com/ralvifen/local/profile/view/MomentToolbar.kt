/*
 * Toolbar that inflates its own title layout when built from XML. It hides the QR-code and
 * settings icons, shows a fixed default title, and offers a back handler that closes the hosting
 * Activity.
 */
package com.ralvifen.local.profile.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.rallenia.obteto.R

class MomentToolbar : Toolbar {
    var titleView: TextView? = null

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    }

    /**
     * Only XML inflation calls this; a toolbar made in code keeps titleView null, and
     * setDefaultTitle would then throw.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.activity_moment_toolbar, this)
        initViews()
        setDefaultTitle()
    }

    fun setDefaultTitle() {
        titleView!!.text = context.getString(R.string.all_moment)
    }

    fun initViews() {
        titleView = findViewById(R.id.tvTitle)
        findViewById<View>(R.id.img_qr_code).visibility = View.GONE
        findViewById<View>(R.id.img_setting).visibility = View.GONE
    }

    /**
     * Finishes only when the view's context is itself an Activity; a wrapped context does nothing.
     */
    fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.back) {
            if (context is Activity) {
                (context as Activity).finish()
            }
        }
    }
}
