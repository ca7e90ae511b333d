/*
 * Shows a fixed-width box with a title field and two vote-option fields, positions it from a
 * properties bean and reports its content as JSON. applyBeans is the entry point: it pins the box
 * to the top of this frame and posts a runnable that sets the box's margins and size, then fills
 * the three fields from their beans. getText reads the fields back along with the box's current
 * height. The soft-keyboard calls act on the title field.
 */
package com.ralvifen.local.unity.widget.mapcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.showKeyboard
import org.json.JSONObject
import service.widget.IComponentsFrameLayout
import service.widget.InputWidgetPropertiesBean
import service.widget.MaxLinesTextWatcher

class MapInteractComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : IComponentsFrameLayout(context, attrs, defStyleAttr), View.OnLayoutChangeListener {

    private lateinit var rootView: ConstraintLayout
    private lateinit var editText: EditText
    private lateinit var etVoteOption1: EditText
    private lateinit var etVoteOption2: EditText
    private lateinit var bottomLayout: LinearLayout

    init {
        initViews()
    }

    override fun removeViewId(viewId: Int) {
        // No widget allocates this view under an id: it sits in fragment_map_component_edit, so
        // no id map holds it.
    }

    /**
     * Keys are fixed. height is rootView's pixel height at call time, which is 0 if the box has
     * not been laid out yet.
     */
    fun getText(): String {
        val result = JSONObject()
        result.put("title_input_text", editText.text.toString())
        result.put("option1_input_text", etVoteOption1.text.toString())
        result.put("option2_input_text", etVoteOption2.text.toString())
        result.put("height", rootView.height)
        return result.toString()
    }

    override fun hideSoftInput() {
        editText.hideKeyboard()
        sendKeyBoardHideEvent(0)
    }

    private fun initViews() {
        LayoutInflater.from(context)
            .inflate(R.layout.view_map_interact_component, this, true)
        rootView = findViewById(R.id.constraint)
        bottomLayout = findViewById(R.id.llBottom)

        editText = findViewById<EditText>(R.id.editText)
        // maxLines limits the visible lines, and the MaxLinesTextWatcher added below gets the same
        // limit of 2. Each option field's watcher gets a limit of 1.
        editText.maxLines = 2
        // Returning false leaves every IME action unconsumed, so the EditText's default handling
        // still runs.
        editText.setOnEditorActionListener { _, _, _ -> false }
        editText.addTextChangedListener(MaxLinesTextWatcher(editText, 2))

        etVoteOption1 = findViewById(R.id.tvVoteOption1)
        etVoteOption2 = findViewById(R.id.tvVoteOption2)

        etVoteOption1.addTextChangedListener(MaxLinesTextWatcher(etVoteOption1, 1))
        etVoteOption2.addTextChangedListener(MaxLinesTextWatcher(etVoteOption2, 1))

        val icon = findViewById<AppCompatImageView>(R.id.ivIcon)
        icon.setOnClickListener {

        }
    }

    override fun showSoftInput() {
        // Focus is requested first so that the title field is the focused view when the keyboard
        // is shown.
        editText.requestFocus()
        editText.showKeyboard()
    }

    fun applyBeans(
        frame: InputWidgetPropertiesBean?,
        titleFrame: InputWidgetPropertiesBean?,
        option0Frame: InputWidgetPropertiesBean?,
        option1Frame: InputWidgetPropertiesBean?,
    ) {
        val x = frame?.frame?.left ?: 0
        // Falls back to 0 when the bean or its frame is null, which puts the box flush with the
        // top of this frame.
        val y = frame?.frame?.top ?: 0

        applyTopMargin(x, y)
        setContentText(frame, titleFrame, option0Frame, option1Frame)
    }

    fun setContentText(
        frame: InputWidgetPropertiesBean?,
        titleFrame: InputWidgetPropertiesBean?,
        option0Frame: InputWidgetPropertiesBean?,
        option1Frame: InputWidgetPropertiesBean?,
    ) {

        // A null bean or a null inputText clears the field, because setText treats null as empty
        // text.
        editText.setText(titleFrame?.inputText)
        etVoteOption1.setText(option0Frame?.inputText)
        etVoteOption2.setText(option1Frame?.inputText)
    }

    private fun MapInteractComponentView.applyTopMargin(
        x: Int,
        y: Int,
    ) {
        // The cast throws ClassCastException if rootView's params are any type other than
        // FrameLayout.LayoutParams.
        val lp = rootView.layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.TOP
        rootView.layoutParams = lp
        // Margins and size are set in a posted runnable, so they are applied on a later turn of
        // the UI thread, after the gravity change. Only y is passed on.
        rootView.post {
            applyTopMargin(this, y)
        }
    }

    private fun applyTopMargin(view: MapInteractComponentView, topMargin: Int) {
        val rootView = view.rootView
        val lp = rootView.layoutParams as FrameLayout.LayoutParams

        lp.topMargin = topMargin
        // Centers the box horizontally. On a 1080-pixel-wide screen where dp2px(234f) returns 702,
        // leftMargin is (1080 - 702) / 2 = 189. A screen narrower than the box gives a negative
        // margin.
        lp.leftMargin = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(234f)) / 2
        lp.width = DensityUtil.dp2px(234f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        rootView.layoutParams = lp
    }

    fun getContentText() {}

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
    }
}
