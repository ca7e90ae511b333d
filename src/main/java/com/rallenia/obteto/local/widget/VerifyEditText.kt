/*
 * Builds a verification-code input row: a hidden one-pixel EditText holds the real text, and a row
 * of TextViews shows one character each. The layout attributes set up the row once in initView,
 * and the number of items also caps the input length. Each edit reaches onTextChanged, which fills
 * or clears the TextView at the edit position, swaps backgrounds and tells the listener whether
 * every item is filled. Tapping the row or the view becoming visible focuses the hidden field and
 * asks for the soft keyboard. clearDigits, setDefaultContent and content let callers reset,
 * prefill or read the code.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.rallenia.obteto.R
import androidx.core.content.ContextCompat
import kotlin.math.min

/**
 * @类名 自定义验证码输入框
 */
class VerifyEditText : LinearLayout {

    companion object {
    }

    /**
     * Holds the real input; the TextViews in mViews only mirror its characters, so read and write
     * the code through this field.
     */
    private var mInputEt: EditText? = null
    private var mNormalBackground: Drawable? = null
    private var mSelectedBackground: Drawable? = null
    /**
     * When true, only the item waiting for the next character shows the selected background; when
     * false, every filled item keeps the selected background.
     */
    private var changeFocuse = false
    private var mContext: Context? = null
    private var mListener: OnCodeChangedListener? = null
    /**
     * One TextView per character, in display order, so a text index maps straight to its item.
     */
    private val mViews: MutableList<TextView> = ArrayList()

    interface OnCodeChangedListener {
        /** 输入内容变化，finished 表示是否输入完成 */
        fun onCodeChanged(finished: Boolean, content: String?)
    }

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Reads the styled attributes, then creates the hidden field and the item views; it must run
     * before any other method because they all index mViews.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        mContext = context
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Attributes that are not set fall back to the defaults in the calls below, such as four
        // items, a 100px width and a 50px margin.
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.verify_EditText)
        //背景色
        mNormalBackground =
            typedArray.getDrawable(R.styleable.verify_EditText_verify_background_normal)
        mSelectedBackground =
            typedArray.getDrawable(R.styleable.verify_EditText_verify_background_selected)
        // 文字颜色
        val textColor = typedArray.getColor(
            R.styleable.verify_EditText_verify_textColor,
            ContextCompat.getColor(context, android.R.color.black)
        )
        // 输入个数
        var count = typedArray.getInt(R.styleable.verify_EditText_verify_count, 4)
        // 输入类型
        val inputType = typedArray.getInt(R.styleable.verify_EditText_verify_inputType, 2)
        // 密码输入模式生效 密码显示时间
        val passwordVisibleTime = typedArray.getInt(
            R.styleable.verify_EditText_verify_password_visible_time, 200
        )
        // 选中效果  默认不
        changeFocuse = typedArray.getBoolean(R.styleable.verify_EditText_verify_focuse_change_bg, false)
        //  高
        val height = typedArray.getDimension(
            R.styleable.verify_EditText_verify_height,
            0f
        ).toInt()
        //  宽
        val width = typedArray.getDimension(
            R.styleable.verify_EditText_verify_width,
            100f
        ).toInt()
        //间距
        val margin = typedArray.getDimension(
            R.styleable.verify_EditText_verify_margin,
            50f
        ).toInt()
        //字体
        val textSize = pixelsToSp(
            context, typedArray.getDimension(
                R.styleable.verify_EditText_verify_textSize,
                spToPixels(context, 14f).toFloat()
            )
        ).toFloat()
        //是否为密码输入类型
        val isPasswordMode = typedArray.getBoolean(
            R.styleable.verify_EditText_verify_password,
            false
        )
        typedArray.recycle()

        //添加隐形输入框
        if (count < 2) {
            // Fewer than two items is raised to two, so a verify_count of 0 or 1 still builds two
            // boxes.
            count = 2
        }
        mInputEt = EditText(context)
        mInputEt?.let { et ->
            et.inputType = inputType
            // The field is only 1x1 px with no cursor or background, so only the TextViews are
            // seen.
            et.layoutParams = LayoutParams(1, 1)
            et.isCursorVisible = false
            et.background = null
            // Limiting the length to count keeps every text index inside mViews.
            et.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(count))
            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Typing "7" after "12" arrives as start 2 and before 0, so item 2 shows "7";
                // deleting that digit arrives as start 2 and before 1, so item 2 is cleared.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, addedCount: Int) {
                    val textView = mViews[start]
                    if (before == 0) {
                        // 插入
                        textView.text = s.subSequence(start, s.length)
                        //密码输入模式下延迟显示文字,之后设置为密码样式
                        if (isPasswordMode) {
                            // In password mode the character shows in plain form for
                            // passwordVisibleTime ms (200 by default) and is then masked.
                            textView.transformationMethod = HideReturnsTransformationMethod.getInstance()
                            textView.postDelayed(
                                { textView.transformationMethod = PasswordTransformationMethod.getInstance() },
                                passwordVisibleTime.toLong()
                            )
                        }
                        setDrawableBackground(textView, mSelectedBackground)
                    } else {
                        // 删除
                        textView.text = ""
                        setDrawableBackground(textView, mNormalBackground)
                    }
                    // count 为输入项总数
                    updateBackgrounds(start, before, count)
                    // The code counts as finished only when its length equals the number of items,
                    // for example 4 of 4.
                    if (mListener != null) {
                        mListener!!.onCodeChanged(s.length == mViews.size, s.toString())
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }
        // The hidden field is added first, so the item TextViews come after it in the row.
        addView(mInputEt)

        //容器点击监听
        setOnClickListener(this::onContainerClick)

        //自动生成输入项
        for (i in 0 until count) {
            val itemView = TextView(context)
            itemView.textSize = textSize
            itemView.gravity = Gravity.CENTER
            itemView.setTextColor(textColor)
            // 添加背景
            val layoutParams = LayoutParams(
                width, if (height == 0) LayoutParams.WRAP_CONTENT else height
            )
            if (i == 0) {
                // The first item gets a -1 left margin; every later item is separated by the
                // configured margin.
                layoutParams.leftMargin = -1
            } else {
                layoutParams.leftMargin = margin
            }
            itemView.layoutParams = layoutParams
            // A null normal drawable leaves the TextView's default background in place.
            setDrawableBackground(itemView, mNormalBackground)
            // 添加进去
            addView(itemView)
            itemView.clearFocus()
            mViews.add(itemView)
        }

        //选中效果
        if (changeFocuse) {
            // With the focus effect on, the first box starts out highlighted as the place for the
            // first character.
            setDrawableBackground(mViews[0], mSelectedBackground)
        }
    }

    private fun setDrawableBackground(view: TextView, drawable: Drawable?) {
        // A null drawable is ignored, so a missing attribute never clears a background.
        drawable?.let { view.background = it }
    }

    private fun showInputMethod() {
        // Makes the hidden field focusable and focused before asking the input method service to
        // show the keyboard for it.
        mInputEt?.let { it.isFocusable = true; it.isFocusableInTouchMode = true }
        mInputEt?.requestFocus()
        val inputManager = mContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(mInputEt, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Waits 500 ms after the view becomes visible before showing the keyboard; when it is
        // hidden the field loses focus instead.
        if (visibility == VISIBLE && isShown) {
            mInputEt?.postDelayed(this::showKeyboardDelayed, 500)
        } else {
            mInputEt?.clearFocus()
        }
    }

    private fun onContainerClick(view: View) {
        // A tap anywhere on the row focuses the hidden field and opens the keyboard.
        mInputEt?.requestFocus()
        showInputMethod()
    }

    private fun showKeyboardDelayed() {
        showInputMethod()
    }

    /** 输入监听 */
    fun setVerifyListener(listener: OnCodeChangedListener?) {
        // If text is already present, the new listener is told about it right away.
        mListener = listener
        val code = mInputEt?.text
        if (!TextUtils.isEmpty(code) && mListener != null) {
            mListener!!.onCodeChanged(code.toString().length == mViews.size, code.toString())
        }
    }

    /** 清除输入内容 */
    fun clearDigits() {
        mInputEt?.setText("")
        for (view in mViews) {
            view.text = ""
            setDrawableBackground(view, mNormalBackground)
        }
    }

    /** 获取内容 */
    val content: String
        get() : String {
            val content = mInputEt?.text
            // An empty field yields an empty string.
            return if (TextUtils.isEmpty(content)) "" else mInputEt?.text.toString()
        }

    /** 更新背景 */
    fun updateBackgrounds(start: Int, before: Int, count: Int) {
        //选中效果
        if (changeFocuse) {
            // Typing moves the highlight from the filled item to the next one, unless it was the
            // last of count items; deleting highlights the cleared item and resets every item
            // after it.
            if (before == 0) {
                //显示下一个选中效果
                setDrawableBackground(mViews[start], mNormalBackground)
                if (start + 1 >= count) {
                    return
                }
                setDrawableBackground(mViews[start + 1], mSelectedBackground)
            } else {
                //显示当前选中效果
                setDrawableBackground(mViews[start], mSelectedBackground)
                //隐藏之后所有选中效果
                for (j in start + 1 until mViews.size) {
                    setDrawableBackground(mViews[j], mNormalBackground)
                }
            }
        }
    }

    /** 将sp值转换为px值，保证文字大小不变 */
    private fun spToPixels(context: Context, spVal: Float): Int {
        // Rounds to the nearest pixel: 14 sp at a scaled density of 3 gives 0.5 + 42 = 42 px.
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        return (0.5f + spVal * scaledDensity).toInt()
    }

    /** 将px值转换为sp值，保证文字大小不变 */
    private fun pixelsToSp(context: Context, pxVal: Float): Int {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        // The reverse rounding: 42 px at a scaled density of 3 gives 0.5 + 14 = 14 sp, which is
        // the unit the TextView textSize setter expects.
        return (0.5f + pxVal / scaledDensity).toInt()
    }

    /** 设置默认内容 */
    fun setDefaultContent(content: String) {
        // Puts the text into the hidden field, then fills up to as many items as exist with one
        // character each and marks them selected.
        mInputEt?.setText(content)
        mInputEt?.requestFocus()
        val chars = content.toCharArray()
        val num = min(chars.size, mViews.size)
        for (j in 0 until num) {
            val str = chars[j].toString()
            mViews[j].text = str
            setDrawableBackground(mViews[j], mSelectedBackground)
        }
        // The listener is called with finished true only when the content fills every item; it
        // receives the text cut to the item count.
        if (mListener != null && num == mViews.size) {
            mListener!!.onCodeChanged(true, content.substring(0, num))
        }
    }
}
