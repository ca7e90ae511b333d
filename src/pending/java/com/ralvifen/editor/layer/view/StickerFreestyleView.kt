/*
 * Shows the text of an EditTextBean in a FreestyleLayoutView inside a sticker, and reports taps on
 * it. setDataSource must come after createContentView, because it styles the view and dereferences
 * it with !!. A tap gives the sticker a view id, copies the id into the bean and posts a
 * TextClickEvent on the default EventBus. The companion caches the colour and font lists once for
 * every instance in the process.
 */
package com.ralvifen.editor.layer.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import cn.fenvobex.library.core.BackgroundStyle
import cn.fenvobex.library.view.FreestyleLayoutView
import com.ralvifen.common.base.BaseContext
import com.ralvifen.editor.R
import com.ralvifen.editor.bean.EditTextBean
import com.ralvifen.editor.image.bean.TextColorInfo
import com.ralvifen.editor.image.bean.TextFontInfo
import com.ralvifen.editor.layer.sticker.StickerView
import org.greenrobot.eventbus.EventBus
import unnamed.FontLoader
import unnamed.TextClickEvent
import unnamed.TextStyler

class StickerFreestyleView(
    context: Context?,
    attrs: AttributeSet? = null
) : StickerView(context, attrs) {
    var editTextBean: EditTextBean? = null
    var view: FreestyleLayoutView? = null
        private set

    override fun createContentView(context: Context?): View? {
        view = FreestyleLayoutView(context!!).apply {
            setBackgroundResource(R.drawable.bg_editor_sticker_selector)
        }
        return view;
    }

    override fun onStickerClick() {
        super.onStickerClick()
        // The id is generated on the first tap only, so every event from this sticker carries the
        // same widgetId.
        var widgetId = id
        if (widgetId == View.NO_ID) {
            widgetId = View.generateViewId()
            id = widgetId
        }
        // Nothing is posted until the content view exists and setDataSource has supplied a bean.
        view?.let {
            editTextBean?.let { bean ->
                bean.widgetId = widgetId
                EventBus.getDefault().post(TextClickEvent(bean))
            }
        }
    }

    override fun getContentLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Stores the bean for later taps, then styles the view. When the bean has no font, the first
     * cached font is used. When neither exists, the TextStyler step is skipped.
     */
    fun setDataSource(editTextBean: EditTextBean, reDraw: Boolean = false) {
        this.editTextBean = editTextBean
        view?.let {
            // The text colour is a colour string read by Color.parseColor, which throws
            // IllegalArgumentException for text it cannot parse. Alpha is 1 for any nonzero
            // background colour and 0 otherwise, so a bean with backgroundColor 0 passes alpha 0.
            it.g(
                0,
                radius = BaseContext.getContext().resources.getDimension(R.dimen.common_fs_radius),
                textColor = editTextBean.color?.color?.let { c ->
                    Color.parseColor(
                        c
                    )
                },
                textGravity = editTextBean.align,
                backgroundColor = editTextBean.backgroundColor,
                alpha = when (editTextBean.backgroundColor != 0) {
                    true -> 1
                    else -> 0
                },
                text = editTextBean.text,
                paddingLeft = context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_left),
                paddingTop = context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_top),
                paddingRight = context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_right),
                paddingBottom = context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_bottom),
            )
        }
        (editTextBean.font ?: getTextFonts(context).firstOrNull())?.let { typeface ->
            TextStyler(
                it = view!!,
                typeface = typeface,
                textColor = editTextBean.color ?: getTextColors(context).first(),
            ).applyBackground(
                color = editTextBean.backgroundColorSelector,
                fontStyle = editTextBean.isItalic,
            )
        }
        // Only a positive size is applied, so 0 or a negative value keeps the current text size.
        editTextBean.textSize.takeIf { size -> size > 0 }?.let { size ->
            view?.setTextFontPxSize(size)
        }
        if (reDraw) {
            view?.a()
        }
    }

    override fun onSelected() {
        view?.let {
            // The selected flag changes only while the background style is NONE. With any other
            // style it keeps its previous value.
            if (it.getBackgroundStyle() == BackgroundStyle.NONE) {
                it.isSelected = true
            }
        }
    }

    override fun onUnselected() {
        view?.let {
            if (it.getBackgroundStyle() == BackgroundStyle.NONE) {
                it.isSelected = false
            }
        }
    }

    companion object {
        /**
         * Shared by all instances and loaded with whichever Context calls first.
         */
        private var textColors: List<TextColorInfo>? = null
        private var textFonts: List<TextFontInfo>? = null

        fun getTextColors(context: Context): List<TextColorInfo> {
            // If load returns null, the cache stays null and the next call loads again. This call
            // then returns an empty list.
            if (textColors == null) {
                textColors = TextColorInfo.load(context)
            }
            return textColors ?: emptyList()
        }

        fun getTextFonts(context: Context): List<TextFontInfo> {
            if (textFonts == null) {
                textFonts = FontLoader.load(context)
            }
            return textFonts ?: emptyList()
        }
    }
}
