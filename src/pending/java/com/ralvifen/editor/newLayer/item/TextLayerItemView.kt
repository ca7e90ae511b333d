/*
 * Displays one text layer by wrapping a FreestyleLayoutView that draws the styled text and its
 * selection background, while this outer frame takes the move, scale and rotate gestures.
 * setDataSource pushes an EditTextBean into the inner view in a fixed order: text and layout, then
 * font and color, then size, an optional redraw and the layer type. Default fonts and colors are
 * loaded once and cached for all instances.
 */
package com.ralvifen.editor.newLayer.item

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import cn.fenvobex.library.core.BackgroundStyle
import cn.fenvobex.library.view.FreestyleLayoutView
import com.ralvifen.common.base.BaseContext
import com.ralvifen.editor.R
import com.ralvifen.editor.bean.EditTextBean
import com.ralvifen.editor.db.EditorLayerInfo
import com.ralvifen.editor.image.bean.TextColorInfo
import com.ralvifen.editor.image.bean.TextFontInfo
import com.vdurmont.emoji.EmojiParser
import unnamed.FontLoaderDefaults
import unnamed.LayerItem
import unnamed.TextStyler

class TextLayerItemView(context: Context) : FrameLayout(context), LayerItem {


    /**
     * Inner view that holds the text and the selector background; the transform is applied to the
     * outer frame.
     */
    private val layoutView = FreestyleLayoutView(context)

    var editTextBean: EditTextBean? = null

    var currentScale = 1f
        private set

    init {
        // Clipping is turned off at both levels so drawing that reaches past the bounds is not cut
        // off.
        layoutView.clipChildren = false
        clipChildren = false
        layoutView.setBackgroundResource(R.drawable.bg_editor_sticker_selector)

        addView(layoutView)
    }

    override fun getBindBean(): EditorLayerInfo =
        EditorLayerInfo().apply {
            rotation = this@TextLayerItemView.rotation
            scale = currentScale
            translationX = this@TextLayerItemView.translationX
            translationY = this@TextLayerItemView.translationY
            text = this@TextLayerItemView.editTextBean
        }


    override fun translateBy(dis: Float, dir: Float) {
        translationX += dis
        translationY += dir
    }

    override fun setSelect(isSelect: Boolean) {
        // The selection state is only shown when the text has no background style of its own.
        if (layoutView.backgroundStyle == BackgroundStyle.NONE) {
            layoutView.isSelected = isSelect
        }
    }

    override fun scaleBy(verticalScale: Float, horizontalScale: Float, rotation: Float) {
        // The product is checked before it is applied, e.g. 1.5 times 1.2 gives 1.8; a rejected
        // step leaves the scale unchanged.
        if (isScaleValid(currentScale * verticalScale)) {
            currentScale *= verticalScale
            scaleX = currentScale
            scaleY = currentScale
        }
    }

    override fun rotateBy(disStart: Float, disEndInv: Float, rotationInc: Float) {
        setRotation(rotation + disStart)
    }

    override fun hitTest(x: Float, y: Float): Boolean {
        return layerItemViewDelegate.hitTestChild(x, y, this, null)
    }

    override val layerRect: Rect
        get() = Rect().apply { this@TextLayerItemView.getHitRect(this) }

    //文字含表情时使用软件绘制
    fun updateLayerType() {
        // A null bean or null text becomes the string "null", which holds no emoji, so the layer
        // type is reset to none.
        EmojiParser.extractEmojis(editTextBean?.text.toString()).apply {
            layoutView.textView.setLayerType(if (isNullOrEmpty()) View.LAYER_TYPE_NONE else View.LAYER_TYPE_SOFTWARE,
                null
            )
        }
    }


    fun setDataSource(editTextBean: EditTextBean, reDraw: Boolean = false) {
        this.editTextBean = editTextBean
        //设置文字
        val color = editTextBean.color?.color?.let { Color.parseColor(it) }
        val radius = BaseContext.context.resources.getDimension(R.dimen.common_fs_radius)
        //16：第五个参数使用默认值
        FreestyleLayoutView.g(
            layoutView,
            0,
            radius,
            color,
            editTextBean.align,
            null,
            editTextBean.backgroundColor,
            if (editTextBean.backgroundColor != 0) 1 else 0,
            editTextBean.text,

            context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_left),
            context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_top),
            context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_right),
            context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_bottom),
            16,
            null
        )
        TextStyler(
            layoutView,
            editTextBean.font ?: loadDefaultFonts(context).first(),
            editTextBean.color ?: loadDefaultColors(context).first()
        ).applyStyle(editTextBean.backgroundColorSelector, editTextBean.isItalic)
        // A size of zero or less keeps the size the view already has.
        if (editTextBean.textSize > 0) layoutView.setTextFontPxSize(editTextBean.textSize.toFloat())
        //重绘
        if (reDraw)
            layoutView.a()
        // Runs last so the emoji check sees the text that was just set.
        updateLayerType()
    }

    companion object {

        // 默认的文字颜色和字体，首次使用时加载并缓存
        private var colorCache: List<TextColorInfo>? = null
        private var fontCache: List<TextFontInfo>? = null

        /**
         * The first call loads and stores the list; later calls from any instance reuse it.
         */
        private fun loadDefaultColors(context: Context): List<TextColorInfo> = colorCache ?: TextColorInfo.loadColors(context).also { colorCache = it }

        private fun loadDefaultFonts(context: Context): List<TextFontInfo> = fontCache ?: FontLoaderDefaults.loadFonts(context).also { fontCache = it }
    }

}
