/*
 * Runs a full-screen screen for typing or editing a text overlay and returns the result to the
 * caller as an EditTextBean under RESULT_KEY_TEXT. The launching Intent may carry an existing
 * EditTextBean, a Rect that sizes the text area and colour picker, and a translation value for the
 * picker image. onCreate must call initData before initView, because initData builds
 * textFontRuleHelper and restores alignment, font position and background state that initView and
 * the adapters read. User actions change alignment, font, colour, italic style and the background
 * toggle through textFontRuleHelper, which applies them to freeStyleLayoutView. The shared
 * sColorBitmap feeds the gesture colour picker and is recycled and cleared in onDestroy.
 */
package com.rallenia.obteto.editor.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.fenvobex.library.core.BackgroundStyle

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.ColorUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.dp
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.showKeyboard
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.bean.EditTextBean
import com.rallenia.obteto.editor.databinding.LayoutEditorkitTextActivityBinding
import com.rallenia.obteto.editor.image.bean.TextColorInfo
import com.rallenia.obteto.editor.image.bean.TextFontInfo
import com.rallenia.obteto.editor.util.FontTools
import com.rallenia.obteto.editor.util.TextFontRuleHelper
import com.rallenia.obteto.editor.view.colorpick.ColorPickerView

class EditTextActivity : BaseActivity() {

    /**
     * The list is read with first() in initData, so an empty font list would throw
     * NoSuchElementException there; the same holds for colorList.
     */
    private val fontDataList by lazy { FontTools.getLocalDefaultTextFonts(applicationContext) }
    private val colorList by lazy { TextColorInfo.getLocalDefaultTextColorList(applicationContext) }
    /**
     * Compared with the bottom window inset in setFullScreen to decide whether bottom padding is
     * needed.
     */
    private val navigationBarHeight by lazy { ImmersionBar.getNavigationBarHeight(this) }

    // data
    private lateinit var textFontRuleHelper: TextFontRuleHelper
    /**
     * Both adapters are created in initView; setCurrentTextColor touches mColorItemAdapter, so it
     * must not run before initView.
     */
    private lateinit var mFontAdapter: FontAdapter
    private lateinit var mColorItemAdapter: ColorItemAdapter

    /**
     * Index into fontDataList that FontAdapter draws with its selected image; it is restored from
     * the incoming bean's selectColorPosition and sent back in the result.
     */
    private var mSelectedFontPosition = 0
    /**
     * Non-null only when an existing text is being edited; it lets completed() return a result
     * even for blank text.
     */
    private var defaultTextBean: EditTextBean? = null

    // state UI
    private var mTextAlign = Gravity.CENTER
    /**
     * Holds 0 or 1; 1 means the text background is on, and the value is passed to every colour or
     * font change in textFontRuleHelper.
     */
    private var backgroundColorSelector: Int = 0
    private var isSoftKeyboardShow: Boolean = false
    /**
     * Becomes true after the first tap on the italic button; from then on a font change keeps the
     * user's italic choice instead of the font's default.
     */
    private var isUserChangeFontStyle: Boolean = false

    // 当前的文字颜色
    private lateinit var currentTextColorInfo: TextColorInfo

    private val binding by lazy { LayoutEditorkitTextActivityBinding.inflate(LayoutInflater.from(this)) }

    /**
     * Hides the system bars again on every focus gain, so they stay hidden after dialogs or app
     * switches return focus here.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            //隐藏虚拟导航 不占用guide区域
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setFullScreen()
        initData()
        initView()
        initListener()
    }

    /**
     * The shared bitmap is recycled and cleared, so the next instance starts with no picker image
     * unless one is assigned again.
     */
    override fun onDestroy() {
        super.onDestroy()
        sColorBitmap?.recycle()
        sColorBitmap = null
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested after 500 ms, which gives layout and window focus time to settle
        // before the text view takes focus.
        binding.freeStyleLayoutView.postDelayed({
            binding.freeStyleLayoutView.requestFocus()
        }, 500)
    }

    /**
     * Returns RESULT_OK only when editing an existing bean or when the text has non-whitespace
     * content; for new text "   " the activity just finishes and the caller gets no data.
     */
    private fun completed() {
        val contentText = binding.freeStyleLayoutView.contentText
        if (defaultTextBean != null || (!contentText.isNullOrEmpty() && contentText?.trim()?.isNotEmpty() == true)) {
            val intent = Intent()
            val bundle = Bundle()
            val location = IntArray(2)
            // Fills location with [x, y] screen coordinates of the text view; the bean receives y
            // before x in its argument order.
            binding.freeStyleLayoutView.textView.getLocationOnScreen(location)
            if (contentText != null) {
                bundle.putParcelable(
                    RESULT_KEY_TEXT, EditTextBean(
                        contentText.toString(),
                        binding.freeStyleLayoutView.getTextAlign(),
                        textFontRuleHelper.backgroundColor,
                        binding.freeStyleLayoutView.getTextFontPxSize(),
                        binding.freeStyleLayoutView.isBold(),
                        binding.freeStyleLayoutView.isItalic(),
                        textFontRuleHelper.currentTextFont,
                        textFontRuleHelper.currentTextColorInfo,
                        backgroundColorSelector,
                        mSelectedFontPosition,
                        defaultTextBean?.widgetId ?: 0,
                        location[1],
                        location[0],
                    )
                )
                intent.putExtras(bundle)
            }
            setResult(RESULT_OK, intent) // 返回数据
        }
        finish()
    }

    private fun debugColorText(s: String): String {
        val hsv = floatArrayOf(0F, 0F, 0F)
        Color.colorToHSV(Color.parseColor(s), hsv)
        return "$s,H=${hsv[0]},S=${hsv[1]},B=${hsv[2]}"
    }

    private fun initData() {
        intent.extras?.apply {
            // The type check keeps a value of another type stored under the same key from causing
            // a ClassCastException.
            if (get(EXTRA_DATA) is EditTextBean) {
                defaultTextBean = get(EXTRA_DATA) as EditTextBean?
            }
        }
        // New text starts with the first colour of the default list; an edited text keeps its
        // saved colour.
        currentTextColorInfo = defaultTextBean?.color ?: colorList.first()
        textFontRuleHelper = TextFontRuleHelper(
            binding.freeStyleLayoutView,
            defaultTextBean?.font ?: fontDataList.first(),
            currentTextColorInfo
        )
        defaultTextBean?.let {
            backgroundColorSelector = it.backgroundColorSelector
            mSelectedFontPosition = it.selectColorPosition
            mTextAlign = it.align
            // The background button looks selected only when the saved selector is 1.
            binding.ivEditorTextBackground.isSelected = it.backgroundColorSelector == 1
            binding.ivEditorTextFontStyle.isSelected = it.isItalic
            updateAlignView()
        }
    }

    /**
     * Places the text area and the colour picker over the region the caller passes in, and
     * restores any existing text.
     */
    private fun initFreeStyleTextView() {
        // 接受来自图片绘制页的 会绘制一个矩形的线框
        intent.getParcelableExtra<Rect?>(EXTRA_RECT)?.let {
            val params = binding.freeStyleLayoutView.layoutParams as ViewGroup.MarginLayoutParams
            // Both side margins use rect.left, so the box is horizontally symmetric; e.g. Rect(40,
            // 200, 680, 900) gives margins of 40, width 640 and height 700, while only the picker
            // also gets top margin 200.
            params.rightMargin = it.left
            params.leftMargin = it.left
            params.width = it.width()
            params.height = it.height()
            binding.freeStyleLayoutView.layoutParams = params

            // color picker
            val layoutParamPick =
                binding.viewEditorColorPicker.layoutParams as ConstraintLayout.LayoutParams
            layoutParamPick.leftMargin = it.left
            layoutParamPick.topMargin = it.top
            layoutParamPick.rightMargin = it.left
            layoutParamPick.width = it.width()
            layoutParamPick.height = it.height()
            binding.viewEditorColorPicker.layoutParams = layoutParamPick
        }
        binding.freeStyleLayoutView.setBackgroundStyle(BackgroundStyle.NONE)
        defaultTextBean?.text?.let {
            // Existing text is restored and the cursor is placed at its end.
            binding.freeStyleLayoutView.setContentText(it)
            (binding.freeStyleLayoutView.textView as EditText).setSelection(it.length)
        }

        setCustomCursor(binding.freeStyleLayoutView.textView as? EditText)
    }

    private fun initListener() {
        // top close
        binding.ivEditorTextClose.setOnSafeClickListener {
            finish()
        }
        // top done
        binding.btnEditorTextDone.setOnSafeClickListener {
            completed()
        }
        // top align
        binding.ivEditorTextAlign.setOnSafeClickListener {
            setTextAlign()
        }
        // top background
        binding.ivEditorTextBackground.setOnSafeClickListener {
            setTextBackground()
        }
        // bottom text color/ font
        binding.ivEditorTextFontColor.setOnSafeClickListener {
            setTextColorOrFont()
        }
        // bottom italic
        binding.ivEditorTextFontStyle.setOnSafeClickListener {
            // Set before toggling so later font changes in setCurrentFont keep this explicit
            // italic choice.
            isUserChangeFontStyle = true
            setTextFontStyle()
        }
        // bottom gesture
        binding.ivEditorTextColorSelect.setOnSafeClickListener {
            showGestureColorPicker()
        }

        // 颜色选择
        binding.viewEditorColorPicker.setOnColorPickerListener(object :
            ColorPickerView.OnColorPickerListener {
            // Called during dragging and on release: the colour is applied on every call so the
            // text previews live, but the hidden controls, text input and keyboard come back only
            // when isActionUp is true.
            override fun onColorPick(color: Int, isActionUp: Boolean) {
                // 选择内容之前 先设置text view
                if (isActionUp) {
                    binding.groupEditorTextViewExpectEditAndColorPick.visibility = View.VISIBLE
                    updateBackgroundColorView()
                    showTextColorList()
                    binding.freeStyleLayoutView.textView.apply {
                        isEnabled = true
                        isClickable = true
                        isLongClickable = true
                    }
                    binding.freeStyleLayoutView.requestFocus()
                    // 弹起键盘
                    showKeyboard()
                }
                setCurrentTextColor(
                    TextColorInfo(
                        ColorUtil.parseColorInt(color),
                        ColorUtil.parseColorInt(ColorUtil.transformColorByThirdRule(color)),
                        ColorUtil.parseColorInt(ColorUtil.transformColorBySecondRule(color)),
                        ColorUtil.parseColorInt(ColorUtil.transformColorByThirdRule(color)),
                        true
                    )
                )
            }
        })

        // Keeps the colour button and font list above the keyboard or navigation bar as the
        // keyboard shows and hides.
        KeyboardStatusDetector()
            .attachToActivity(this)
            .setVisibilityListener { isShow ->
                modifyMarginBottom(isShow, binding.ivEditorTextColorSelect)
                modifyMarginBottom(isShow, binding.rcvEditorTextFont)
            }
    }

    /**
     * Sets a 10 dp bottom margin while the keyboard is shown, plus the navigation bar height when
     * it is hidden; at density 3 with a 130 px bar this gives 30 px or 160 px.
     */
    private fun modifyMarginBottom(isShow: Boolean, view: View) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        val bottomMargin = ScreenUtils.dp2px(this, 10f)
        layoutParams.bottomMargin = bottomMargin
        if (!isShow) {
            layoutParams.bottomMargin =
                bottomMargin + ScreenUtils.getNavigationBarHeight(this)
        }
        view.layoutParams = layoutParams
    }

    /**
     * A tap on the content root commits the edit through completed() instead of only hiding the
     * keyboard.
     */
    override fun hideKeyboardWhenClickContent() {
        findViewById<View>(android.R.id.content).setOnClickListener {
            completed()
        }
    }

    private fun initView() {
        initFreeStyleTextView()

        // font recycler view
        binding.rcvEditorTextFont.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // The divider drawable gives the spacing between font thumbnails in the horizontal list.
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.bg_editor_font_item_divider))
        binding.rcvEditorTextFont.addItemDecoration(dividerItemDecoration)

        mFontAdapter = FontAdapter()
        // With no item animator, the two notifyItemChanged calls made when a font is picked redraw
        // at once without a cross-fade.
        binding.rcvEditorTextFont.itemAnimator = null
        binding.rcvEditorTextFont.setHasFixedSize(true)
        binding.rcvEditorTextFont.adapter = mFontAdapter

        //读取色盘状态
        val translationY = intent.getFloatExtra(EXTRA_IMAGE_TRANSLATION_Y, 0f)
        sColorBitmap?.let {
            binding.viewEditorColorPicker.setBitmapColor(it)
        }
        binding.viewEditorColorPicker.setImageViewTranslationY(translationY)

        // color
        mColorItemAdapter = ColorItemAdapter(colorList)
        binding.vpEditorTextColor.adapter = mColorItemAdapter

        // Applies the restored background selector and italic flag before the first colour and
        // background button updates.
        textFontRuleHelper.setDefault(backgroundColorSelector, defaultTextBean?.isItalic)
        binding.freeStyleLayoutView.setTextAlign(mTextAlign)
        updateTextColorView(textFontRuleHelper.currentTextColorInfo)
        updateBackgroundColorView()
    }

    /**
     * 让图标适配全面屏
     */
    private fun setFullScreen() {
        // Sets top padding to 0 while the colour picker is visible, so the picker can reach the
        // top edge, and otherwise to the status bar inset.
        var status = 0
        var navigation = 0
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root
        ) { _, insets ->
            //状态栏
            status =
                if (binding.viewEditorColorPicker.visibility == View.VISIBLE) 0 else insets.systemWindowInsetTop
            //全面屏判断虚拟导航栏
            navigation = if (insets.systemWindowInsetBottom != navigationBarHeight) insets.systemWindowInsetBottom else 0
            //修改布局
            binding.root.setPadding(
                binding.root.paddingLeft,
                status,
                binding.root.paddingRight,
                navigation
            )
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    private fun setCustomCursor(editText: EditText?) {
        if (editText == null) {
            return
        }
        // setTextCursorDrawable exists only from API 29; older devices keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(R.drawable.cursor_white)
        }
    }

    /**
     * Stores the colour first, then redraws every swatch, because each swatch's stroke width
     * depends on currentTextColorInfo; then the helper applies it using the current background
     * selector.
     */
    private fun setCurrentTextColor(textColorInfo: TextColorInfo) {
        currentTextColorInfo = textColorInfo
        mColorItemAdapter.notifyDataSetChanged()
        updateTextColorView(textColorInfo)
        textFontRuleHelper.setCurrentTextColor(textColorInfo, backgroundColorSelector)
        showDebugText()
    }

    /**
     * 当前字体
     */
    private fun setCurrentFont(textFontInfo: TextFontInfo) {
        // 更换字体
        textFontRuleHelper.setCurrentFont(textFontInfo, backgroundColorSelector)
        // 如果用户没有点击 则根据新字体设置是否倾斜
        if (isUserChangeFontStyle) {
            // After an explicit tap on the italic button, that choice is reapplied to the new
            // font.
            textFontRuleHelper.changeFontItalic(binding.ivEditorTextFontStyle.isSelected)
        } else {
            // Until the user taps it, the italic button just mirrors the new font's own rule.
            binding.ivEditorTextFontStyle.isSelected = textFontInfo.textRule.fontStyle.isItalic
        }
        //更新背景色按钮
        updateBackgroundColorView()
    }

    private fun setTextAlign() {
        // Cycles center, then right, then left, then center again; any unmatched value, such as a
        // saved align of another kind, moves to left.
        mTextAlign = when (mTextAlign) {
            Gravity.CENTER -> Gravity.END or Gravity.CENTER_VERTICAL
            Gravity.START or Gravity.CENTER_VERTICAL -> Gravity.CENTER
            else -> Gravity.START or Gravity.CENTER_VERTICAL
        }
        updateAlignView()
        binding.freeStyleLayoutView.setTextAlign(mTextAlign)
    }

    /**
     * Any value other than left or center shows the right-align icon.
     */
    private fun updateAlignView() {
        binding.ivEditorTextAlign.setImageResource(
            when (mTextAlign) {
                Gravity.START or Gravity.CENTER_VERTICAL -> R.drawable.ic_editor_text_align_left
                Gravity.CENTER -> R.drawable.ic_editor_text_align_center
                else -> R.drawable.ic_editor_text_align_right
            }
        )
    }

    private fun setTextBackground() {
        // The background toggle does nothing when the current font has no text effect; its button
        // is also hidden in that case by updateBackgroundColorView.
        if (!textFontRuleHelper.hasTextFontEffect()) {
            return
        }
        // UI
        backgroundColorSelector = if (backgroundColorSelector == 0) 1 else 0
        // change text color
        textFontRuleHelper.setCurrentTextColor(
            textFontRuleHelper.currentTextColorInfo,
            backgroundColorSelector
        )
        // select image background
        binding.ivEditorTextBackground.isSelected = backgroundColorSelector == 1
    }

    private fun updateBackgroundColorView() {
        // delay to get right value
        binding.ivEditorTextBackground.post {
            binding.ivEditorTextBackground.visibility =
                if (!textFontRuleHelper.hasTextFontEffect()) View.GONE else View.VISIBLE
        }

    }

    private fun setTextColorOrFont() {
        // Toggles between the colour row and the font list; the button looks selected while the
        // colour row is shown.
        val isTextColorShowing = binding.groupEditorTextColor.visibility == View.VISIBLE
        binding.ivEditorTextFontColor.isSelected = !isTextColorShowing
        if (!isTextColorShowing) {
            showTextColorList()
        } else {
            showTextFontList()
        }
    }

    private fun setTextFontStyle() {
        binding.ivEditorTextFontStyle.isSelected = !binding.ivEditorTextFontStyle.isSelected
        textFontRuleHelper.changeFontItalic(binding.ivEditorTextFontStyle.isSelected)
    }

    private fun showDebugText() {  // for test
    }

    /**
     * Puts the screen into picking mode: the keyboard is hidden, the other controls are hidden,
     * and the text view is disabled so touches reach the picker; onColorPick undoes this on
     * release.
     */
    private fun showGestureColorPicker() {
        hideKeyboard()
        binding.groupEditorTextViewExpectEditAndColorPick.visibility = View.GONE
        binding.groupEditorTextColor.visibility = View.GONE
        binding.freeStyleLayoutView.textView.apply {
            isEnabled = false
            isClickable = false
            isLongClickable = false
        }
        binding.viewEditorColorPicker.setVisible()
        binding.clEditorTextRoot.setPadding(
            binding.clEditorTextRoot.paddingLeft,
            0,
            binding.clEditorTextRoot.paddingRight,
            0
        )
        // The white background and zero padding give the picker the full, plain area;
        // setFullScreen then also uses 0 top padding while the picker is visible.
        binding.clEditorTextRoot.setBackgroundColor(resources.getColor(R.color.white))
    }

    private fun showTextColorList() {
        binding.rcvEditorTextFont.visibility = View.INVISIBLE
        binding.viewEditorColorPicker.visibility = View.INVISIBLE
        binding.groupEditorTextColor.visibility = View.VISIBLE
        // 当为空的时候 颜色处于第一个位置
        val layout = (binding.vpEditorTextColor.layoutParams as ConstraintLayout.LayoutParams)
        // With a picker bitmap the colour row is shifted 40 dp right to leave room for the picker
        // button; without one, both picker buttons are hidden and the row starts at 0.
        sColorBitmap?.let {
            layout.leftMargin = ScreenUtils.dp2px(this, 40f)
        } ?: let {
            binding.ivEditorTextColorSelect.visibility = View.INVISIBLE
            binding.ivEditorTextColorSelectStraw.visibility = View.INVISIBLE
            layout.leftMargin = 0
        }
        binding.clEditorTextRoot.setBackgroundColor(resources.getColor(R.color.color_0b0b0b_60))
    }

    private fun showTextFontList() {
        binding.rcvEditorTextFont.visibility = View.VISIBLE
        binding.viewEditorColorPicker.visibility = View.INVISIBLE
        binding.groupEditorTextColor.visibility = View.GONE
    }

    /**
     * The button is filled with the text colour and the straw icon is tinted white on dark colours
     * and black on light ones, so it stays visible; Color.parseColor throws
     * IllegalArgumentException for a colour string it cannot parse.
     */
    private fun updateTextColorView(textColorInfo: TextColorInfo) {
        binding.ivEditorTextColorSelect.setImageDrawable(ColorDrawable(Color.parseColor(textColorInfo.color)))
        ImageViewCompat.setImageTintList(
            binding.ivEditorTextColorSelectStraw,
            ColorStateList.valueOf(
                if (ColorUtil.isDarkColor(Color.parseColor(textColorInfo.color))) Color.WHITE else Color.BLACK
            )
        )
    }

    override fun finish() {
        hideKeyboard()
        // The text view is hidden as well as the keyboard before closing, so it does not linger on
        // screen during the exit transition.
        binding.freeStyleLayoutView.visibility = View.GONE
        super.finish()
    }

    companion object {
        private const val EXTRA_DATA = "data"
        private const val EXTRA_RECT = "rect"
        private const val EXTRA_IMAGE_TRANSLATION_Y = "image_translationY"
        const val RESULT_KEY_TEXT = "text_info"

        const val REQUEST_CODE_EDIT_TEXT = 100

        /**
         * Shared across instances: initView hands it to the picker and showTextColorList shows the
         * picker button only when it is non-null.
         */
        var sColorBitmap: Bitmap? = null

        /**
         * Builds the launch Intent: the bean goes in a bundle under EXTRA_DATA, the Rect only when
         * given, and the translation always.
         */
        fun getIntent(
            context: Context,
            data: EditTextBean?,
            imageTranslationY: Float,
            parentRect: Rect? = null,
        ): Intent {
            return Intent(context, EditTextActivity::class.java).apply {
                data?.let {
                    putExtras(Bundle().apply {
                        putParcelable(EXTRA_DATA, it)
                    })
                }
                parentRect?.let {
                    putExtra(EXTRA_RECT, it)
                }
                putExtra(EXTRA_IMAGE_TRANSLATION_Y, imageTranslationY)

            }
        }

        /**
         * Starts with REQUEST_CODE_EDIT_TEXT (100); the caller reads the result bean under
         * RESULT_KEY_TEXT.
         */
        fun startForResult(
            activity: Activity,
            data: EditTextBean?,
            imageTranslationY: Float,
            parentRect: Rect? = null,
        ) {
            activity.startActivityForResult(
                getIntent(activity, data, imageTranslationY, parentRect),
                REQUEST_CODE_EDIT_TEXT
            )
        }
    }

    /**
     * Shows the preset text colours as round swatches and applies the tapped colour through
     * setCurrentTextColor.
     */
    @Keep
    inner class ColorItemAdapter(private val colors: List<TextColorInfo>) :
        RecyclerView.Adapter<ColorItemAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_editor_text_color_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return colors.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val imageView = holder.itemView as ShapeableImageView
            imageView.setImageDrawable(ColorDrawable(Color.parseColor(colors[position].color)))
            // The swatch equal (==) to the current colour gets a 4 dp stroke and all others 2 dp;
            // this is why setCurrentTextColor refreshes the whole list.
            imageView.strokeWidth =
                if (currentTextColorInfo == colors[position]) 4f.dp else 2f.dp
            holder.itemView.setOnSafeClickListener {
                setCurrentTextColor(colors[position])
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * Shows font thumbnails from fontDataList and highlights the one at mSelectedFontPosition.
     */
    @Keep
    inner class FontAdapter :
        RecyclerView.Adapter<FontAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_editor_font_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return fontDataList.size
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            @SuppressLint("RecyclerView") position: Int
        ) {
            val data = fontDataList[position]
            // Local fonts load a drawable by resource name; if getIdentifier finds no match it
            // returns 0 and the image is cleared. Other fonts load their image with Glide,
            // bypassing the memory cache.
            if (data.isLocal) {
                holder.itemView.findViewById<ImageView>(R.id.iv_editor_font_item)
                    .setImageResource(
                        resources.getIdentifier(
                            if (position == mSelectedFontPosition) data.selectedImage
                            else data.normalImage,
                            "drawable",
                            packageName
                        )
                    )
            } else {
                Glide.with(applicationContext)
                    .load(
                        if (position == mSelectedFontPosition) data.selectedImage
                        else data.normalImage
                    )
                    .apply(RequestOptions().skipMemoryCache(true))
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_editor_font_item))
            }
            holder.itemView.setOnSafeClickListener {
                // The old selected item is redrawn before the position changes and the new one
                // after, so exactly two rows swap images.
                notifyItemChanged(mSelectedFontPosition)
                mSelectedFontPosition = position
                notifyItemChanged(mSelectedFontPosition)
                // Only local fonts are applied to the text; tapping a non-local font moves the
                // highlight without changing the font.
                if (data.isLocal) {
                    setCurrentFont(data)
                }
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
