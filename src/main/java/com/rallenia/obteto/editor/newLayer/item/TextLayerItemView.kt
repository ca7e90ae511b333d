/*
 * Shows one text layer by wrapping a FreestyleLayoutView, which draws the styled text and its
 * background. setDataSource pushes an EditTextBean into that child: size, color, background,
 * padding, then the font and color rules, then the layer type. Gesture callbacks transform the
 * outer frame, and the scale field feeds both scaleX/scaleY and the saved EditorLayerInfo. The
 * default font and color lists are loaded once and kept in companion fields, so all instances
 * share them.
 */
package com.rallenia.obteto.editor.newLayer.item

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.widget.FrameLayout
import cn.fenvobex.library.core.BackgroundStyle
import cn.fenvobex.library.view.FreestyleLayoutView
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.bean.EditTextBean
import com.rallenia.obteto.editor.db.EditorLayerInfo
import com.rallenia.obteto.editor.image.bean.TextColorInfo
import com.rallenia.obteto.editor.image.bean.TextFontInfo
import com.rallenia.obteto.editor.newLayer.LayerItemView
import com.rallenia.obteto.editor.util.FontTools
import com.rallenia.obteto.editor.util.TextFontRuleHelper
import com.rallenia.obteto.extend.getDpToPx
import com.vdurmont.emoji.EmojiParser

class TextLayerItemView(context: Context) : FrameLayout(context), LayerItemView {
    private val freestyleView: FreestyleLayoutView = FreestyleLayoutView(context)
    var editTextBean: EditTextBean? = null
    private var scale = 1f

    companion object {
        private const val TAG = "TextLayerItemView"

        /**
         * Static caches: the first call loads the list and later calls, from any instance, reuse
         * it.
         */
        private var fontList: List<TextFontInfo>? = null
        private fun getFontList(context: Context): List<TextFontInfo> {
            return fontList ?: FontTools.getLocalDefaultTextFonts(context).apply {
                fontList = this
            }
        }

        private var colorList: List<TextColorInfo>? = null
        private fun getColorList(context: Context): List<TextColorInfo> {
            return colorList ?: TextColorInfo.getLocalDefaultTextColorList(context).apply {
                colorList = this
            }
        }
    }

    init {
        // Turned off on both the child and this frame, so content drawn past the child's bounds is
        // not cut off.
        freestyleView.clipChildren = false
        clipChildren = false
        freestyleView.setBackgroundResource(R.drawable.bg_editor_sticker_selector)
        addView(freestyleView)
    }

    fun getCurrentScale(): Float {
        return scale
    }

    private fun fixLayerType() {
        // With a null bean or null text, toString() gives "null", which has no emoji, so the
        // default layer type is used. Text with emoji switches the TextView to software rendering.
        val anyEmoji = !EmojiParser.extractEmojis(editTextBean?.text.toString()).isNullOrEmpty()
        if (anyEmoji) {
            freestyleView.textView.setLayerType(
                LAYER_TYPE_SOFTWARE,
                null
            )  //禁用硬件加速
        } else {
            freestyleView.textView.setLayerType(
                LAYER_TYPE_NONE,
                null
            )  //恢复默认图层类型
        }
    }

    fun setDataSource(
        editTextBean: EditTextBean,
        reDraw: Boolean = false,
        textSizeAdaptive: Boolean = false
    ) {
        this.editTextBean = editTextBean
        var textSize = editTextBean.textSize
        // The adaptive size fits about textLength+1 glyph widths into the screen minus 32dp.
        // Example: 1080px screen, 96px margin, 5 chars: 984/6 ≈ 164, within 50–400. With 30 chars
        // the result is about 31, which is raised to 50. Empty text skips this and keeps the
        // bean's size.
        if (textSizeAdaptive) {
            val textLength = editTextBean.text?.length ?: 0
            if (textLength > 0) {
                val screenW = ScreenUtils.getScreenWidth(context)
                val maxTextSize =
                    ((screenW - 32.getDpToPx()) / (textLength + 1)).toFloat().coerceIn(
                        50f,
                        400f
                    )
                freestyleView.setTextFontPxSize(maxTextSize)
                textSize = maxTextSize
            }
        } else editTextBean.textSize.let {
            if (it > 0) {
                freestyleView.setTextFontPxSize(it)
            }
        }
        // Color.parseColor throws IllegalArgumentException on a malformed string, and a null color
        // leaves textColor null.
        val textColor = editTextBean.color?.color?.let { Color.parseColor(it) }
        val radius = BaseContext.getContext().resources.getDimension(R.dimen.common_fs_radius)
        val backgroundAlign = editTextBean.align
        // A backgroundColor of 0 turns the background off (flag 0); any other value turns it on
        // (1).
        val isBackgroundEnable =
            if (editTextBean.backgroundColor == 0) 0 else 1
        val backgroundColor = editTextBean.backgroundColor
        val text = editTextBean.text
        val textPaddingLeft =
            context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_left)
        val textPaddingTop =
            context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_top)
        val textPaddingRight =
            context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_right)
        val textPaddingBottom =
            context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_bottom)
        freestyleView.newBuild(
            0,
            radius,
            textColor,
            backgroundAlign,
            textSize,
            backgroundColor,
            isBackgroundEnable,
            text,
            textPaddingLeft,
            textPaddingTop,
            textPaddingRight,
            textPaddingBottom
        )
        // Without a chosen color or font, the first cached default is used, and first() throws if
        // that list is empty.
        val textColorInfo = editTextBean.color ?: getColorList(context).first()
        val textFontInfo = editTextBean.font ?: getFontList(context).first()
        // Applied after newBuild, with the bean's background selector and italic flag.
        TextFontRuleHelper(freestyleView, textFontInfo, textColorInfo).setDefault(
            editTextBean.backgroundColorSelector,
            editTextBean.isItalic
        )
        if (reDraw) freestyleView.reDraw()
        // Runs last, once the bean holding the text is in place.
        fixLayerType()
    }

    override fun getLayerRect(): Rect {
        val rect = Rect()
        getHitRect(rect)
        return rect
    }

    override fun checkPointInView(x: Float, y: Float): Boolean {
        return layerItemViewDelegate.isTransformedTouchPointInView(x, y, this, null)
    }

    /**
     * text is the bean reference itself, and it is null if setDataSource was never called.
     */
    override fun getBindBean(): EditorLayerInfo {
        val bindBean = EditorLayerInfo()
        bindBean.rotation = this.rotation
        bindBean.scale = getCurrentScale()
        bindBean.translationX = translationX
        bindBean.translationY = translationY
        bindBean.text = editTextBean
        return bindBean
    }

    override fun onRotate(deltaAngle: Float, px: Float, py: Float) {
        rotation += deltaAngle
    }

    /**
     * This layer has no mirroring, so scale is checked as it is and both axes get the same value.
     */
    override fun onScale(deltaScale: Float, px: Float, py: Float) {
        if (canScale(this.scale * deltaScale)) {
            this.scale *= deltaScale
            scaleX = this.scale
            scaleY = this.scale
        }
    }

    override fun onTranslate(deltaX: Float, deltaY: Float) {
        translationX += deltaX
        translationY += deltaY
    }

    /**
     * The selected state is passed on only when the background style is NONE; with any other style
     * the call changes nothing.
     */
    override fun setSelect(isSelect: Boolean) {
        if (freestyleView.backgroundStyle == BackgroundStyle.NONE) {
            freestyleView.isSelected = isSelect
        }
    }

}
