/*
 * A non-focusable popup that wraps a NumberSeekBar and passes progress changes reported as from
 * the user to the callback as an Int. The layout is inflated and measured once in init, and that
 * size is kept in viewWidth and viewHeight. setProgressRange sets the bar's range, and showOnView
 * places the popup above an anchor view using the stored height.
 */
package com.rallenia.obteto.editor.lightEditor.revise.beauty

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.view.NumberSeekBar
import com.rallenia.obteto.editor.R

class PopNumSeekBar(private val context: Context, callback: (progress: Int) -> Unit) :
    PopupWindow() {

    private var popupView: View
    var viewWidth = 0
    var viewHeight = 0
    var seekbar: NumberSeekBar? = null

    init {
        popupView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(R.layout.layout_editor_revise_seekbar, null)

        seekbar = popupView.findViewById(R.id.revise_number_seekBar) as NumberSeekBar?
        seekbar?.setOnNumberSeekBarChangeListener(object :
            NumberSeekBar.OnNumberSeekBarChangeListener {
            override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                if (fromUser)
                    // The float progress is truncated, so 42.7 becomes 42. Changes reported with
                    // fromUser false never reach the callback.
                    callback(progress.toInt())
            }
        })
        setContentView(popupView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        // With clipping disabled, the popup may be placed partly beyond the screen edges.
        isClippingEnabled = false
        // Measured once here, so a later change to the content size does not update viewHeight.
        popupView.measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.UNSPECIFIED)
        viewWidth = popupView.measuredWidth
        viewHeight = popupView.measuredHeight
    }

    fun setProgressRange(min: Int, max: Int, current: Int = 0, defaultProgress: Int = 0) {
        seekbar?.setMaxAndMin(min, max, false, current)
        seekbar?.setDefaultProgress(defaultProgress)
    }

    fun showOnView(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The x position is fixed at 0. For y, an anchor top of 1500 px, a popup height of 100 and
        // 20 dp equal to 60 px give 1500 − 100 − 60 = 1340.
        showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] - viewHeight - getDp(20))
    }

}
