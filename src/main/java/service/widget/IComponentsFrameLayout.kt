/*
 * Base FrameLayout that watches window layout for soft-keyboard changes and broadcasts them as
 * events. After attach it registers a GlobalLayoutListener that is built with this view as both
 * keyboard listener and window source. That listener drives onKeyBoardShow and onKeyBoardHide,
 * which post XBaseEvent notifications carrying the keyboard height through XEventService.
 * Subclasses supply removeViewId, showSoftInput and hideSoftInput, and removeViewId receives this
 * view's id on detach.
 */
package service.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import com.alibaba.fastjson.JSONObject
import com.rallenia.obteto.local.floating.GlobalLayoutListener
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import zap.XEventService

/**
 * @description: 输入键盘高度测量
 */
abstract class IComponentsFrameLayout @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr), KeyboardListener, WindowApply {

    private var lastKeyBoardShow = false
    private var windowHeight = 0
    private var keyBoardHeight = 0

    /**
     * Created lazily, so each instance builds a single listener, and detach removes that same
     * object.
     */
    private val onGlobalLayoutChange: GlobalLayoutListener by lazy {
        GlobalLayoutListener(this, this)
    }

    /**
     * Only an Activity context yields a window. Any other context, including a wrapper around an
     * activity, returns null.
     */
    private fun rootV(): Window? {
        return if (context is Activity) {
            (context as Activity).window
        } else {
            null
        }
    }

    abstract fun removeViewId(viewId: Int)

    abstract fun showSoftInput()

    abstract fun hideSoftInput()

    override fun onKeyBoardHide() {
        sendKeyBoardHideEvent()
    }

    override fun onKeyBoardShow(
        keyBoardHeight: Int, totalBottom: Int
    ) {
        sendKeyBoardShowEvent(keyBoardHeight)
    }

    /**
     * Both events carry duration 0 and the height under keybord_height, serialized as a JSON
     * string. The hide event's height defaults to 0.
     */
    fun sendKeyBoardHideEvent(height: Int = 0) {
        val json = JSONObject()
        json["duration"] = 0
        json["keybord_height"] = height
        val eventData = XBaseEvent("NAKeyboardWillHideNotification", json.toString())
        XEventService.postEvent(eventData)
    }

    fun sendKeyBoardShowEvent(height: Int) {
        val json = JSONObject()
        json["duration"] = 0
        json["keybord_height"] = height
        val eventData = XBaseEvent("NAKeyboardWillShowNotification", json.toString())
        XEventService.postEvent(eventData)
    }

    /**
     * Makes v focusable, including in touch mode, then asks for focus so v becomes the focused
     * view.
     */
    fun lostFocus(v: View) {
        v.isFocusable = true
        v.isFocusableInTouchMode = true
        v.requestFocus()
    }

    override fun applyWindow(): Window? {
        return rootV()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is posted to a later main-thread message, and preloadWindowHight runs
        // before the listener is added.
        post {
            setupGlobalLayoutListener(this)
        }

    }

    companion object {
        fun setupGlobalLayoutListener(targetView: IComponentsFrameLayout) {
            targetView.onGlobalLayoutChange.preloadWindowHight()
            targetView.viewTreeObserver.addOnGlobalLayoutListener(targetView.onGlobalLayoutChange)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the same lazy listener instance, then hands this view's id to the subclass's
        // removeViewId.
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutChange)
        removeViewId(id)
    }

}
