/*
 * Hosts an embedded edit text inside a full-size frame and applies a properties bean to it through
 * updateParams, covering text, colours, alignment, position, size and length limits. Typing is
 * routed through a MaxLinesTextWatcher whose limits updateParams raises from the bean. While the
 * view is attached, a global layout listener watches the edit text's height and, when dynamic
 * height is on, posts a height-changed event through XEventService. Keyboard, focus and text
 * access are thin wrappers that InputWidget calls by view id.
 */
package service.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import com.alibaba.fastjson.JSONObject
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.local.unity.state.view.TextNoEnterFilter
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import zap.XEventService

class InputView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : IComponentsFrameLayout(context, attributeSet, defStyle) {

    private var editText: AppCompatEditText = AppCompatEditText(context)
    /**
     * Copied from the bean on each updateParams; it gates both the height events and the
     * bottom-anchored layout branch.
     */
    private var dynamicHeight: Boolean = false
    /**
     * Last height that was reported, so the listener can compare against it.
     */
    private var editTextHeight: Int = 0
    private lateinit var textWatcher: MaxLinesTextWatcher

    // Runs on every layout pass while attached. With editTextHeight starting at 0, the first
    // measured height is reported, and after that only changes, so passes at the same height post
    // nothing.
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (dynamicHeight) {
            if (editTextHeight != editText.height) {
                sendInputWidgetHeightEvent(editText.height)
                editTextHeight = editText.height
            }
        }
    }

    /**
     * The inflated layout supplies the real edit text, replacing the placeholder built by the
     * field initializer. The watcher starts with Int.MAX_VALUE as its limit until updateParams
     * narrows it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_intput, this, true).let {
            editText = findViewById(R.id.et_input)
            textWatcher = MaxLinesTextWatcher(editText, Int.MAX_VALUE)
            editText.addTextChangedListener(textWatcher)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Removing the listener before super pairs it with the registration in onAttachedToWindow, so
     * a detached view no longer receives layout callbacks.
     */
    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * Posts a JSON payload of the form {"textView_height": h} under a fixed event name for
     * listeners outside this view.
     */
    private fun sendInputWidgetHeightEvent(height: Int = 0) {
        val json = JSONObject()
        json.put("textView_height", height)
        val event = XBaseEvent("kInputWidgetHeightChangedNotification", json.toString())
        XEventService.postEvent(event)
    }

    /**
     * A null bean leaves the view untouched. The text is set before the selection so the cursor
     * lands after the new text, and dynamicHeight is stored first so the layout listener already
     * sees the new mode.
     */
    fun updateParams(bean: InputWidgetPropertiesBean?) {
        if (bean != null) {
            dynamicHeight = bean.dynamicHeight
            bean.inputText?.let { editText.setText(it) }
            editText.requestFocus()
            editText.setSelection(editText.text?.length ?: 0)

            bean.font?.color?.let { color ->
                editText.setTextColor(Color.parseColor(color))
            }
            // For example, "center" with textVerticalAlignment gives CENTER, while "end" ignores
            // the vertical flag. An unknown value gives NO_GRAVITY, or CENTER_VERTICAL when the
            // flag is set.
            editText.gravity = when (bean.textAlignment) {
                "start" -> if (bean.textVerticalAlignment) Gravity.CENTER_VERTICAL else Gravity.START
                "center" -> if (bean.textVerticalAlignment) Gravity.CENTER else Gravity.CENTER_HORIZONTAL
                "end" -> Gravity.END
                else -> if (bean.textVerticalAlignment) Gravity.CENTER_VERTICAL else Gravity.NO_GRAVITY
            }

            val left = bean.frame?.left ?: 0
            val top = bean.frame?.top ?: 0
            val width = bean.frame?.width?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val height = bean.frame?.height?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT
            // In dynamic mode the edit text is pinned to the bottom of the frame with a
            // wrap-content height, so added lines grow it upward and the listener reports each new
            // height.
            if (bean.dynamicHeight) {
                val layoutParams = editText.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.BOTTOM
                editText.layoutParams = layoutParams
                // Anchor the bottom edge once the edit text has been measured
                editText.post {
                    val layoutParamsNew = editText.layoutParams as FrameLayout.LayoutParams
                    // Places the bottom edge at top plus the measured height. For example, with a
                    // screen height of 2400, top 1800 and height 120, the margin is 480 and the
                    // bottom sits at 1920.
                    layoutParamsNew.bottomMargin = ScreenUtils.getRealScreenHeight(context) - top - editText.height
                    layoutParamsNew.leftMargin = left
                    layoutParamsNew.width = width
                    layoutParamsNew.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    editText.layoutParams = layoutParamsNew
                }
            } else {
                // In fixed mode the frame is used as given: top and left become margins, and a
                // missing frame falls back to position 0 with wrap-content size.
                val layoutParams = editText.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = top
                layoutParams.leftMargin = left
                layoutParams.width = width
                layoutParams.height = height
                editText.layoutParams = layoutParams
            }

            // A size of 0 is skipped, so the existing text size stays.
            bean.font?.size?.let { if (it != 0) editText.setTextSize(it.toFloat()) }

            // Only positive values narrow the watcher, so 0 or less keeps the previous limit.
            if (bean.maxLength > 0) textWatcher.maxLength = bean.maxLength

            if (!bean.backgroundColor.isNullOrEmpty()) {
                editText.setBackgroundColor(Color.parseColor(bean.backgroundColor))
            }

            editText.hint = bean.placeholder

            if (bean.numLine > 0) textWatcher.maxLines = bean.numLine

            // With wrapping, numLine also caps the edit text's own line count. The editor-action
            // listener returns false, so the default action handling still runs.
            if (bean.canWrap) {
                if (bean.numLine > 0)
                    editText.maxLines = bean.numLine
                editText.setOnEditorActionListener { textView, i, keyEvent -> false }
            } else {
                // Only the first existing filter is kept beside the new TextNoEnterFilter; any
                // further filters are dropped on each call.
                editText.filters = if (editText.filters.isNotEmpty()) {
                    arrayOf(editText.filters[0], TextNoEnterFilter())
                } else {
                    arrayOf(TextNoEnterFilter())
                }
            }
        }
    }

    override fun showSoftInput() {
        InputUtil.showSoftInput(editText)
    }

    /**
     * After hiding the keyboard, the base class's lostFocus is called with this view.
     */
    override fun hideSoftInput() {
        InputUtil.hideSoftInput(editText)
        lostFocus(this)
    }

    /**
     * Delegates to InputWidget, which removes the caller-id entry that maps to this view id.
     */
    override fun removeViewId(id: Int) {
        InputWidget.removeViewId(id)
    }

    fun editTextRequestFocus() {
        editText.requestFocus()
    }

    fun getText(): String {
        return editText.text.toString()
    }
}
