/*
 * Wraps an EditText and a delete icon inflated from widget_input_edit_text, set up from
 * InputEditText styleable attributes read once at construction. Every text change and focus change
 * goes to refreshUI, which decides whether the delete icon shows, and is then forwarded to the
 * optional IInputEditCallback. The init block must inflate before initView looks up the child
 * views, and must read the attributes before initView applies them.
 */
package com.rallenia.obteto.local.view

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.refreshVisible

class InputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var rootView: LinearLayout
    private lateinit var etInputView: EditText
    private lateinit var ivEditDel: ImageView

    private var editHint: String = ""
    /**
     * With -1, or any value other than 1, 2 or 3, the input type from the layout stays in place.
     */
    private var inputType: Int = -1

    private var isDelFocusVisible = false // 删除按钮设置获取焦点后才显示 默认一开始就显示

    /**
     * initAttrs replaces this with the attribute value, or Int.MAX_VALUE when the attribute is
     * absent; only a positive value installs a length filter.
     */
    private var maxLength = -1

    /**
     * Null until setCallback is called; events before that only refresh the icon.
     */
    private var callback: IInputEditCallback? = null

    init {
        inflate(context, R.layout.widget_input_edit_text, this)
        initAttrs(context, attrs)
        initView()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedAttr = context.theme.obtainStyledAttributes(
            attrs, R.styleable.InputEditText, 0, 0
        )

        editHint = typedAttr.getString(R.styleable.InputEditText_input_hint) ?: ""
        inputType = typedAttr.getInt(R.styleable.InputEditText_input_inputType, -1)
        isDelFocusVisible = typedAttr.getBoolean(R.styleable.InputEditText_input_del_focus_visible,false)
        maxLength = typedAttr.getInt(R.styleable.InputEditText_input_maxLength, Int.MAX_VALUE)
        typedAttr.recycle()
    }

    private fun initView() {
        rootView = findViewById(R.id.root_view)
        etInputView = findViewById(R.id.etInputText)
        ivEditDel = findViewById(R.id.ivInputDel)

        etInputView.hint = editHint

        if (maxLength > 0) {
            etInputView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }

        when (inputType) {
            1 -> {
                //邮箱
                etInputView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            2 -> {
                //电话
                etInputView.inputType = InputType.TYPE_CLASS_PHONE
            }
            3 -> {
                //密码
                etInputView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        // This is set after the input type, so this typeface is the one that stays.
        etInputView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)

        ivEditDel.setOnClickListener {
            // setText fires afterTextChanged first, so onEditTextChanged and the icon refresh
            // happen before onDelClicklistener.
            etInputView.setText("")
            callback?.onDelClicklistener()
        }

        etInputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                callback?.onEditTextChanged()
                refreshUI()
            }

        })

        etInputView.setOnFocusChangeListener { _, hasFocus ->
            refreshUI()
            callback?.onFocusChanged(hasFocus)
        }

        // Sets the icon's starting visibility before any text or focus event arrives.
        refreshUI()
    }

    private fun refreshUI() {
        // In the layout editor preview the icon always shows, so it can be seen there.
        if (isInEditMode) {
            ivEditDel.refreshVisible(true)
        } else {
            val focusVisible = if (isDelFocusVisible) {
                etInputView.isFocused
            } else {
                true
            }
            // Example: isDelFocusVisible is true, the text is "ab" and the field is unfocused, so
            // this gives false and the icon hides; once the field gains focus, it shows.
            ivEditDel.refreshVisible((etInputView.text.isNotEmpty() && focusVisible))
        }

    }

    fun getInputText(): String = etInputView.text.toString()
    fun setInputText(txt: String) {
        etInputView.setText(txt)
    }
    fun setCallback(cb: IInputEditCallback) {
        this.callback = cb
    }

    val inputRootView: View get() = rootView

}
