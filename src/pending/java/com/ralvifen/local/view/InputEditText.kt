/*
 * Compound input widget that inflates a layout holding an edit field and a clear icon. It reads
 * the hint, input type, length limit and clear-icon focus rule from XML attributes, then wires up
 * the field. Text edits and focus changes both refresh the clear icon and forward to an optional
 * InputCallback, and tapping the icon empties the field and reports onClear. The init order
 * matters: attributes must load before initViews applies them, and views must be found before
 * inputText or getInputRootView is used.
 */
package com.ralvifen.local.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import com.ralvifen.common.utils.refreshVisible
import com.rallenia.obteto.R

import unnamed.InputCallback

class InputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var rootView: LinearLayout
    private lateinit var etInputView: EditText
    private lateinit var ivEditDel: ImageView

    /**
     * This is set after construction through setCallback, so events fired during init reach no
     * callback.
     */
    private var callback: InputCallback? = null
    private var hint: String = ""
    private var inputType: Int = -1
    private var clearOnlyWhenFocused: Boolean = false
    private var maxLength: Int = -1

    init {
        inflate(context, R.layout.widget_input_edit_text, this)
        loadAttributes(context, attrs)
        initViews()
    }

    var inputText: String
        get() = etInputView.text.toString()
        set(txt) {
            etInputView.setText(txt)
        }

    fun getInputRootView(): View = rootView

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.InputEditText, 0, 0)
        hint = a.getString(R.styleable.InputEditText_input_hint) ?: ""
        // -1 keeps the layout's own input type; initViews maps 1 to email, 2 to phone and 3 to
        // password.
        inputType = a.getInt(R.styleable.InputEditText_input_inputType, -1)
        clearOnlyWhenFocused =
            a.getBoolean(R.styleable.InputEditText_input_del_focus_visible, false)
        // When the attribute is absent the limit is Int.MAX_VALUE, so initViews still installs a
        // length filter.
        maxLength = a.getInt(R.styleable.InputEditText_input_maxLength, Int.MAX_VALUE)
        a.recycle()
    }

    fun setCallback(cb: InputCallback) {
        this.callback = cb
    }

    private fun initViews() {
        rootView = findViewById(R.id.root_view)
        etInputView = findViewById(R.id.etInputText)
        ivEditDel = findViewById(R.id.ivInputDel)
        etInputView.hint = hint

        if (maxLength > 0) {
            // This replaces any filters set in the layout with this single length filter.
            etInputView.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }

        if (inputType == 1) {
            etInputView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else {

            if (inputType == 2) {
                etInputView.inputType = InputType.TYPE_CLASS_PHONE
            } else {
                if (inputType == 3) {
                    etInputView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
        }

        ivEditDel.setOnClickListener { onClearClick(it) }

        etInputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This fires on every edit, including setText from inputText or the clear button,
                // before the icon is refreshed.
                callback?.onTextChanged()
                updateClearVisibility()
            }
        })

        etInputView.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            onFocusChange(v, hasFocus)
        }
        // Sets the icon's starting state, since no edit or focus event has happened yet.
        updateClearVisibility()
    }

    private fun onFocusChange(v: View, hasFocus: Boolean) {
        updateClearVisibility()
        callback?.onFocusChange(hasFocus)
    }

    private fun onClearClick(v: View) {
        // Emptying the field runs afterTextChanged first, so the callback gets onTextChanged and
        // the icon hides before onClear arrives.
        etInputView.setText("")
        callback?.onClear()
    }


    private fun updateClearVisibility() {
        // In the layout editor preview the icon is always shown.
        if (isInEditMode) {
            refreshVisible(ivEditDel, true)
            return
        }

        // The icon needs text and, under clearOnlyWhenFocused, focus too. For example, text "a"
        // without focus hides the icon when the flag is set and shows it when the flag is not set.
        val canShow = if (clearOnlyWhenFocused) etInputView.isFocused else true
        val shouldShow = etInputView.text.isNotEmpty() && canShow
        refreshVisible(ivEditDel, shouldShow)
    }


}
