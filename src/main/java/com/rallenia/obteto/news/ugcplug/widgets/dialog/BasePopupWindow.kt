package com.rallenia.obteto.news.ugcplug.widgets.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.PopupWindow

/**
 * PopupWindow that dims the activity behind it while it shows: the window alpha goes to
 * [showAlpha] when it shows (animated unless [showAnimator] turned that off) and back to 1 when it
 * is dismissed. With the default alpha of 1 nothing is dimmed.
 */
open class BasePopupWindow(private val context: Context) : PopupWindow(context) {

    var showAlpha: Float = 1f

    private var animateAlpha = true

    fun showAnimator(show: Boolean) {
        animateAlpha = show
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        changeWindowAlpha(1f, showAlpha)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        changeWindowAlpha(1f, showAlpha)
    }

    override fun dismiss() {
        super.dismiss()
        changeWindowAlpha(showAlpha, 1f)
    }

    private fun changeWindowAlpha(from: Float, to: Float) {
        val window = (context as? Activity)?.window ?: return
        if (from == to) return
        if (!animateAlpha) {
            window.attributes = window.attributes.apply { alpha = to }
            return
        }
        ValueAnimator.ofFloat(from, to).apply {
            duration = 200
            addUpdateListener {
                window.attributes = window.attributes.apply { alpha = it.animatedValue as Float }
            }
            start()
        }
    }
}
