/*
 * Runs a full-screen text editor that creates or re-edits a text item and returns it to the caller
 * as an EditTextBean. Callers build the launch Intent with createIntent or startFullScreenEditText
 * and may first store a bitmap with setBitmap, which feeds the eyedropper color picker and is
 * recycled in onDestroy. onCreate must run insets, initData, initRecyclerViews and then
 * initListeners in that order, because initData creates the lateinit TextStyler and color state
 * that later steps read. Font, color, italic and background changes all go through that
 * TextStyler, which wraps freeStyleLayoutView. Tapping done or the content area packs the current
 * styling and the on-screen text position into the "text_info" result.
 */
package com.ralvifen.editor.activity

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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.fenvobex.library.core.BackgroundStyle

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.ColorUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.dp
import com.ralvifen.common.utils.hideKeyboard
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.showKeyboard
import com.ralvifen.editor.R
import com.ralvifen.editor.bean.EditTextBean
import com.ralvifen.editor.databinding.LayoutEditorkitTextActivityBinding
import com.ralvifen.editor.image.bean.TextColorInfo
import com.ralvifen.editor.image.bean.TextFontInfo
import com.ralvifen.editor.view.colorpick.ColorPickerView
import com.google.android.material.imageview.ShapeableImageView
import com.gyf.immersionbar.BarHide

import unnamed.FontLoader
import unnamed.ImageTintUtil
import com.gyf.immersionbar.ImmersionBar
import unnamed.ItemDividerDecoration
import unnamed.KeyboardVisibilityObserver
import unnamed.ScreenInsetUtil
import unnamed.TextStyler
import unnamed.ViewCompatHelper

/**
 *
 * 输入文字的弹框
 */
class EditTextActivity : BaseActivity() {

    private lateinit var mFontAdapter: FontAdapter
    private lateinit var mColorItemAdapter: ColorItemAdapter
    /**
     * Index of the selected item in the font list; FontAdapter compares bound positions with it,
     * and it is restored from and returned in the EditTextBean.
     */
    private var selectColorPosition = 0
    /**
     * Holds one of three Gravity values; toggleTextAlign cycles through them and updateAlignIcon
     * maps each to an icon.
     */
    private var textAlign: Int = Gravity.CENTER
    private lateinit var textFontRuleHelper: TextStyler
    private var editTextBean: EditTextBean? = null
    /**
     * Background flag, either 0 or 1; 1 marks the background button as selected and is passed to
     * TextStyler with every font and color change.
     */
    private var backgroundColorSelector = 0
    /**
     * ColorItemAdapter compares each swatch with this by equality to decide which one gets the
     * thick stroke.
     */
    private lateinit var currentTextColorInfo: TextColorInfo
    /**
     * Becomes true once the user taps the italic button; after that applyFont keeps the user's
     * italic choice instead of adopting each font's default style.
     */
    private var fontStyleChanged = false
    /**
     * Loaded on first access; initData takes first() of this list when no bean is given, so it
     * must not be empty.
     */
    private val fontDataList: List<TextFontInfo> by lazy {
        FontLoader.loadFonts(applicationContext)
    }
    private val colorList: List<TextColorInfo> by lazy {
        TextColorInfo.loadColors(applicationContext)
    }

    /**
     * initWindowInsets compares the bottom inset against this value.
     */
    private val navigationBarHeight by lazy {
        ImmersionBar.getNavigationBarHeight(this)
    }

    /**
     * Lazy so the binding exists before setContentView in onCreate and before any init step
     * touches its views.
     */
    private val binding by lazy {
        LayoutEditorkitTextActivityBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Reads the optional "data" extra and builds the TextStyler; with no bean it starts from the
     * first color and the first font.
     */
    private fun initData() {
        val extras = intent.extras
        if (extras != null) {
            // The type check leaves editTextBean null when the extra is missing or holds another
            // type.
            if (extras["data"] is EditTextBean) {
                editTextBean = extras["data"] as EditTextBean
            }
        }
        currentTextColorInfo = editTextBean?.color ?: colorList.first()
        textFontRuleHelper = TextStyler(
            binding.freeStyleLayoutView,
            editTextBean?.font ?: fontDataList.first(),
            currentTextColorInfo
        )
        // Re-editing restores the font selection, alignment, background flag and italic button
        // from the previous result.
        editTextBean?.run {
            this@EditTextActivity.backgroundColorSelector = backgroundColorSelector
            this@EditTextActivity.selectColorPosition = selectColorPosition
            textAlign = align
            binding.ivEditorTextBackground.isSelected = backgroundColorSelector == 1//背景色
            binding.ivEditorTextFontStyle.isSelected = isItalic
            updateAlignIcon()
        }
    }

    /**
     * Lays out the editor, sets up the horizontal font list and the color list, hands the shared
     * bitmap to the picker and applies the initial style.
     */
    private fun initRecyclerViews() {
        initEditorLayout()
        binding.rcvEditorTextFont.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val itemDecoration = ItemDividerDecoration(this, LinearLayoutManager.HORIZONTAL)
        itemDecoration.setDivider(
            resources.getDrawable(
                R.drawable.bg_editor_font_item_divider
            )
        )
        binding.rcvEditorTextFont.addItemDecoration(itemDecoration)

        mFontAdapter = FontAdapter()
        // With no item animator, the notifyItemChanged calls made on font selection redraw without
        // the default change animation.
        binding.rcvEditorTextFont.itemAnimator = null
        binding.rcvEditorTextFont.setHasFixedSize(true)
        binding.rcvEditorTextFont.adapter = mFontAdapter

        // Defaults to 0 when the launcher passed no value.
        val translationY = intent.getFloatExtra("image_translationY", 0f)

        // With no shared bitmap the picker gets no image, and showColorPanel then hides the
        // eyedropper controls.
        sharedBitmap?.let {
            binding.viewEditorColorPicker.setBitmapColor(it)
        }

        binding.viewEditorColorPicker.setImageViewTranslationY(translationY)

        mColorItemAdapter = ColorItemAdapter(colorList)
        binding.colorListRecyclerView.adapter = mColorItemAdapter

        // isItalic is null for a new text, since editTextBean is null then.
        textFontRuleHelper.initStyle(backgroundColorSelector, editTextBean?.isItalic)

        binding.freeStyleLayoutView.setTextAlign(textAlign)
        updateSelectedColorPreview(textFontRuleHelper.getTextColorInfo())
        // Posted so the background icon reads TextStyler's state after the currently queued
        // main-thread work has run.
        scheduleBackgroundIconUpdate()
    }

    /**
     * When a "rect" extra is present, the editor and the color picker take its size; the right
     * margin reuses rect.left, so a rect with left 24 and width 300 gets 24 on both sides. Only
     * the picker also gets the top margin.
     */
    private fun initEditorLayout() {
        intent.getParcelableExtra<Rect?>("rect")?.let {
            val layoutParams2 = binding.freeStyleLayoutView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams2.leftMargin = it.left
            layoutParams2.rightMargin = it.left
            layoutParams2.width = it.width()
            layoutParams2.height = it.height()
            binding.freeStyleLayoutView.layoutParams = layoutParams2

            val layoutParams = binding.viewEditorColorPicker.layoutParams as ConstraintLayout.LayoutParams

            layoutParams.leftMargin = it.left
            layoutParams.topMargin = it.top
            layoutParams.rightMargin = it.left
            layoutParams.width = it.width()
            layoutParams.height = it.height()
            binding.viewEditorColorPicker.layoutParams = layoutParams
        }

        binding.freeStyleLayoutView.setBackgroundStyle(BackgroundStyle.NONE)
        // Restores the previous text and places the cursor at its end.
        editTextBean?.run {
            text?.let {
                binding.freeStyleLayoutView.setContentText(it)
                (binding.freeStyleLayoutView.getTextView() as EditText).setSelection(it.length)

            }
        }
        // Safe cast, so a text view that is not an EditText just keeps its default cursor.
        setCursorColor(binding.freeStyleLayoutView.getTextView() as? EditText)
    }

    private fun initListeners() {
        binding.ivEditorTextClose.setOnSafeClickListener {
            finish()
        }

        binding.btnEditorTextDone.setOnSafeClickListener {
            submitResult()
        }

        binding.ivEditorTextAlign.setOnSafeClickListener {
            toggleTextAlign()
        }

        binding.ivEditorTextBackground.setOnSafeClickListener {
            toggleBackground()
        }

        binding.ivEditorTextFontColor.setOnSafeClickListener {
            toggleFontColorPanel()
        }

        // Set before toggling so that later font picks keep the manual italic state.
        binding.ivEditorTextFontStyle.setOnSafeClickListener {
            fontStyleChanged = true
            toggleItalic()
        }

        binding.ivEditorTextColorSelect.setOnSafeClickListener {
            enterColorPickMode()
        }


        // Called for each color while dragging; every call applies a custom TextColorInfo derived
        // from the picked color, and on touch-up the editing controls, text input and keyboard are
        // restored, undoing enterColorPickMode.
        binding.viewEditorColorPicker.setOnColorPickerListener(object :
            ColorPickerView.OnColorPickerListener {
            override fun onColorSelected(color: Int, isTouchUp: Boolean) {
                if (isTouchUp) {
                    binding.editAndColorPickGroup.isVisible = true
                    scheduleBackgroundIconUpdate()
                    showColorPanel()
                    binding.freeStyleLayoutView.getTextView().isEnabled = true
                    binding.freeStyleLayoutView.getTextView().isClickable = true
                    binding.freeStyleLayoutView.getTextView().isLongClickable = true
                    binding.freeStyleLayoutView.requestFocus()
                    showKeyboard(this@EditTextActivity)
                }

                applyColor(
                    TextColorInfo(
                        color = ColorUtil.parseColorInt(color),
                        customColor = ColorUtil.parseColorInt(
                            ColorUtil.transformColorByThirdRule(
                                color
                            )
                        ),
                        maskColor = ColorUtil.parseColorInt(
                            ColorUtil.transformColorBySecondRule(
                                color
                            )
                        ),
                        textStickerColor = ColorUtil.parseColorInt(
                            ColorUtil.transformColorByThirdRule(
                                color
                            )
                        ),
                        isCustom = true
                    )
                )
            }
        })

        // Every keyboard visibility change moves the eyedropper button and the font list.
        val keyboardHelper = KeyboardVisibilityObserver()
        keyboardHelper.register(this)
        keyboardHelper.setOnKeyboardVisibilityListener { keyboardVisible ->
            onKeyboardVisibilityChanged(keyboardVisible)
        }

    }

    private fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        adjustBottomMargin(keyboardVisible, binding.ivEditorTextColorSelect)
        adjustBottomMargin(keyboardVisible, binding.rcvEditorTextFont)
    }

    /**
     * Sets the bottom margin to 10dp, and adds the bottom bar height while the keyboard is hidden;
     * for example, 10dp plus a 48px bar when the keyboard closes, and 10dp alone when it opens.
     */
    private fun adjustBottomMargin(keyboardVisible: Boolean, view: View) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = ScreenUtils.dp2px(this, 10f)
        if (keyboardVisible.not()) {
            layoutParams.bottomMargin += ScreenInsetUtil.getBottomBarHeight(this)
        }
        view.layoutParams = layoutParams
    }

    /**
     * Tapping anywhere in the content area submits the text and closes the editor.
     */
    override fun hideKeyboardWhenClickContent() {
        findViewById<View>(android.R.id.content).setOnClickListener {
            submitResult()
        }
    }

    private fun focusEditText() {
        binding.freeStyleLayoutView.requestFocus()
    }

    /**
     * Pads the root by the system insets: there is no top padding while the picker is visible, and
     * a bottom inset equal to navigationBarHeight counts as 0, so with a 126px bar an inset of 126
     * gives 0 while an inset of 900 gives 900.
     */
    private fun initWindowInsets() {
        ViewCompatHelper.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            // No top padding while the color picker covers the screen
            val top = if (binding.viewEditorColorPicker.isVisible) {
                0
            } else {
                insets.getTopInset()
            }
            val bottom =
                if (insets.getBottomInset() != navigationBarHeight) insets.getBottomInset() else 0
            v.setPadding(
                v.paddingLeft,
                top,
                v.paddingRight,
                bottom
            )
            // Returns the insets unconsumed, so child views still receive them.
            insets
        }
    }


    /**
     * Hides the keyboard and the editor view before closing, on every exit path including
     * submitResult.
     */
    override fun finish() {
        hideKeyboard(this)
        binding.freeStyleLayoutView.isVisible = false
        super.finish()
    }

    /**
     * Cycles CENTER, then END|CENTER_VERTICAL, then START|CENTER_VERTICAL, then back to CENTER;
     * END|CENTER_VERTICAL and any unknown value fall into the else branch and become START.
     */
    private fun toggleTextAlign() {
        textAlign = when (textAlign) {
            Gravity.CENTER -> {
                Gravity.END or Gravity.CENTER_VERTICAL
            }

            Gravity.START or Gravity.CENTER_VERTICAL -> {
                Gravity.CENTER
            }

            else -> {
                Gravity.START or Gravity.CENTER_VERTICAL
            }
        }
        updateAlignIcon()
        binding.freeStyleLayoutView.setTextAlign(textAlign)
    }

    /**
     * Does nothing while TextStyler reports the background as disabled; otherwise it flips the 0/1
     * flag and reapplies the current color with it.
     */
    private fun toggleBackground() {
        if (!textFontRuleHelper.isBackgroundEnabled()) {
            return
        }
        if (backgroundColorSelector == 0) {
            backgroundColorSelector = 1
        } else {
            backgroundColorSelector = 0
        }
        textFontRuleHelper.applyColor(textFontRuleHelper.getTextColorInfo(), backgroundColorSelector)
        binding.ivEditorTextBackground.isSelected = backgroundColorSelector == 1
    }

    /**
     * A new text that is empty or only whitespace closes without setting a result, so the caller
     * gets the default canceled result; an existing bean always returns a result, even with empty
     * text.
     */
    private fun submitResult() {
        val text = binding.freeStyleLayoutView.getContentText()

        if (editTextBean == null && (text.isNullOrEmpty() || text.trim().isEmpty())) {
            finish()
            return
        }
        // Screen position of the text view; the bean receives y (location[1]) before x
        // (location[0]).
        val location = IntArray(2).apply {
            binding.freeStyleLayoutView.getTextView().getLocationOnScreen(this)
        }

        // -1 equals Activity.RESULT_OK; when the content text is null the Intent carries no
        // extras.
        setResult(-1, Intent().apply {
            text?.let {
                putExtras(Bundle().apply {
                    putParcelable(
                        "text_info",
                        EditTextBean(
                            it.toString(),
                            binding.freeStyleLayoutView.getTextAlign(),
                            textFontRuleHelper.getColorValue(),
                            binding.freeStyleLayoutView.getTextFontPxSize(),
                            binding.freeStyleLayoutView.c(),
                            binding.freeStyleLayoutView.b(),
                            textFontRuleHelper.getTextFontInfo(),
                            textFontRuleHelper.getTextColorInfo(),
                            backgroundColorSelector,
                            selectColorPosition,
                            editTextBean?.widgetId ?: 0,
                            location[1],
                            location[0]
                        )
                    )
                })
            }
        })
        finish()
    }

    /**
     * Opens the color panel when it is hidden and otherwise returns to the font list, keeping the
     * button's selected state in step.
     */
    private fun toggleFontColorPanel() {
        val openColorPanel = binding.colorGroup.isVisible.not()
        binding.ivEditorTextFontColor.isSelected = openColorPanel
        if (openColorPanel) {
            showColorPanel()
        } else {
            showFontPanel()
        }
    }

    private fun toggleItalic() {
        binding.ivEditorTextFontStyle.isSelected = !binding.ivEditorTextFontStyle.isSelected
        textFontRuleHelper.setItalic(binding.ivEditorTextFontStyle.isSelected)
    }

    /**
     * Hides the keyboard and every control, disables text input, removes the root's vertical
     * padding and shows the picker on a white background; touch-up in the picker listener reverses
     * this.
     */
    private fun enterColorPickMode() {
        hideKeyboard(this)
        binding.editAndColorPickGroup.isVisible = false
        binding.colorGroup.isVisible = false
        binding.freeStyleLayoutView.getTextView().isEnabled = false
        binding.freeStyleLayoutView.getTextView().isClickable = false
        binding.freeStyleLayoutView.getTextView().isLongClickable = false
        binding.viewEditorColorPicker.setVisible()
        binding.clEditorTextRoot.setPadding(
            binding.clEditorTextRoot.paddingLeft,
            0,
            binding.clEditorTextRoot.paddingRight,
            0
        )

        binding.clEditorTextRoot.setBackgroundColor(resources.getColor(R.color.white))
    }

    /**
     * Without a shared bitmap, the eyedropper button and its icon are hidden and the color list
     * moves to the left edge; with one, the list keeps a 40dp offset next to them.
     */
    private fun showColorPanel() {
        binding.rcvEditorTextFont.isInvisible = true
        binding.viewEditorColorPicker.isInvisible = true
        binding.colorGroup.isVisible = true
        val layoutParams = binding.colorListRecyclerView.layoutParams as ConstraintLayout.LayoutParams
        if (sharedBitmap == null) {
            binding.ivEditorTextColorSelect.isInvisible = true
            binding.strawImage.isInvisible = true
            layoutParams.leftMargin = 0
        } else {
            layoutParams.leftMargin = ScreenUtils.dp2px(this, 40f)

        }
        binding.clEditorTextRoot.setBackgroundColor(resources.getColor(R.color.color_0b0b0b_60))

    }

    private fun showFontPanel() {
        binding.rcvEditorTextFont.isVisible = true
        binding.viewEditorColorPicker.isInvisible = true
        binding.colorGroup.isVisible = false
    }

    /**
     * END|CENTER_VERTICAL reaches the else branch and shows the right-align icon.
     */
    private fun updateAlignIcon() {
        binding.ivEditorTextAlign.setImageResource(
            when (textAlign) {
                Gravity.CENTER -> R.drawable.ic_editor_text_align_center
                Gravity.START or Gravity.CENTER_VERTICAL -> R.drawable.ic_editor_text_align_left
                else -> R.drawable.ic_editor_text_align_right
            }
        )
    }

    /**
     * The order matters: initData creates the lateinit textFontRuleHelper and currentTextColorInfo
     * used by initRecyclerViews and the listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWindowInsets()
        initData()
        initRecyclerViews()
        initListeners()
    }

    /**
     * sharedBitmap lives in the companion, so after recycling here, callers must call setBitmap
     * again before the next launch to keep the eyedropper.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedBitmap?.recycle()
        sharedBitmap = null
    }


    /**
     * Focus is requested 500ms after each resume, once the window has settled.
     */
    override fun onResume() {
        super.onResume()
        binding.freeStyleLayoutView.postDelayed(
            {
                focusEditText()
            }, 500
        )
    }

    /**
     * Hides the system bars again each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            ImmersionBar.with(this).apply {
                hideBar(BarHide.FLAG_HIDE_BAR)
                init()
            }
        }
    }

    private fun scheduleBackgroundIconUpdate() {
        binding.ivEditorTextBackground.post {
            binding.ivEditorTextBackground.isVisible = textFontRuleHelper.isBackgroundEnabled()
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException if colorInfo.color is not a parsable color
     * string; the eyedropper icon is tinted white on dark colors and black otherwise, to keep it
     * visible.
     */
    private fun updateSelectedColorPreview(colorInfo: TextColorInfo) {
        binding.ivEditorTextColorSelect.setImageDrawable(
            ColorDrawable(
                Color.parseColor(
                    colorInfo.color
                )
            )
        )
        ImageTintUtil.setImageTintList(
            binding.strawImage,
            ColorStateList.valueOf(
                if (ColorUtil.isDarkColor(
                        Color.parseColor(
                            colorInfo.color
                        )
                    )
                ) {
                    Color.WHITE
                } else {
                    Color.BLACK
                }
            )
        )

    }

    /**
     * Until the user has toggled italic, the button follows the chosen font's own italic style;
     * after that the user's choice is reapplied to each font.
     */
    private fun applyFont(info: TextFontInfo) {
        textFontRuleHelper.applyFont(
            info,
            backgroundColorSelector
        )
        if (fontStyleChanged) {
            textFontRuleHelper.setItalic(binding.ivEditorTextFontStyle.isSelected)
        } else {
            binding.ivEditorTextFontStyle.isSelected = info.textRule.fontStyle.isItalic
        }
        scheduleBackgroundIconUpdate()
    }

    /**
     * Refreshes all swatches, since the thick stroke moves from the old color to the new one.
     */
    private fun applyColor(info: TextColorInfo) {
        currentTextColorInfo = info
        mColorItemAdapter.notifyDataSetChanged()
        updateSelectedColorPreview(info)
        textFontRuleHelper.applyColor(
            info,
            backgroundColorSelector
        )
        onColorApplied()
    }

    /**
     * Does nothing; applyColor calls it after every color change.
     */
    fun onColorApplied() = Unit

    /**
     * setTextCursorDrawable exists only from API 29 (Q), so older devices keep the default cursor.
     */
    private fun setCursorColor(editText: EditText?) {
        if (editText == null) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(R.drawable.cursor_white)
        }
    }


    /**
     * Shows one swatch per TextColorInfo; tapping a swatch applies that color.
     */
    @Keep
    inner class ColorItemAdapter(val colors: List<TextColorInfo>) :
        RecyclerView.Adapter<ColorItemAdapter.ColorViewHolder>() {

        inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_editor_text_color_item, parent, false)
            return ColorViewHolder(view)
        }

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            val colorItem = holder.itemView as ShapeableImageView
            colorItem.setImageDrawable(ColorDrawable(Color.parseColor(colors[position].color)))
            // The current color gets a 4dp stroke and every other swatch 2dp.
            colorItem.strokeWidth =
                (if (currentTextColorInfo == colors[position]) 4f else 2f).dp
            colorItem.setOnSafeClickListener {
                applyColor(colors[position])
            }
        }

        override fun getItemCount() = colors.size
    }

    @Keep
    inner class FontAdapter : RecyclerView.Adapter<FontAdapter.FontViewHolder>() {

        inner class FontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_editor_font_item, parent, false)
            return FontViewHolder(view)
        }

        override fun onBindViewHolder(holder: FontViewHolder, @SuppressLint("RecyclerView") position: Int) {
            val fontInfo = fontDataList[position]
            // Local fonts name their images as drawable resources looked up by name; other fonts
            // load them through Glide with the memory cache skipped.
            if (fontInfo.isLocal) {
                holder.itemView.findViewById<ImageView>(R.id.iv_editor_font_item).setImageResource(
                    resources
                        .getIdentifier(
                            if (position == selectColorPosition) fontInfo.selectedImage else fontInfo.normalImage,
                            "drawable",
                            packageName
                        )
                )
            } else {
                Glide.with(this@EditTextActivity.applicationContext)
                    .load(if (position == selectColorPosition) fontInfo.selectedImage else fontInfo.normalImage)
                    .apply(RequestOptions().skipMemoryCache(true))
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_editor_font_item))
            }

            // Redraws the old and the new selected item, but only local fonts are applied; tapping
            // any other font changes just the highlight.
            holder.itemView.setOnSafeClickListener {
                // 取消上个字体的选中状态
                notifyItemChanged(selectColorPosition)
                // 设置新的字体选中状态
                selectColorPosition = position
                notifyItemChanged(selectColorPosition)
                if (fontInfo.isLocal) {
                    applyFont(fontInfo)
                }
            }
        }

        override fun getItemCount() = fontDataList.size
    }

    /**
     * Launch helpers plus the bitmap shared with the eyedropper picker.
     */
    companion object Launcher {

        /**
         * Static, so it outlives a single activity instance until onDestroy recycles and clears
         * it.
         */
        private var sharedBitmap: Bitmap? = null

        /**
         * Starts the editor for a result with request code 100; the result arrives under
         * "text_info".
         */
        fun startFullScreenEditText(
            activity: Activity,
            editTextBean: EditTextBean?,
            imageViewTranslationY: Float,
            rect: Rect? = null
        ) {
            activity.startActivityForResult(
                createIntent(activity, editTextBean, imageViewTranslationY, rect), 100
            )
        }

        fun setBitmap(bitmap: Bitmap?) {
            sharedBitmap = bitmap
        }

        /**
         * "data" is added only for a non-null bean and "rect" only for a non-null rect, while
         * "image_translationY" is always added.
         */
        fun createIntent(context: Context, editTextBean: EditTextBean?
                                 , imageViewTranslationY: Float, rect: Rect?): Intent {
            return Intent(context, EditTextActivity::class.java).apply {
                editTextBean?.let {
                    val bundle = Bundle()
                    bundle.putParcelable("data", editTextBean)
                    this.putExtras(bundle)
                }
                rect?.let {
                    this.putExtra("rect", rect)
                }
                this.putExtra("image_translationY", imageViewTranslationY)
            }
        }
    }
}
