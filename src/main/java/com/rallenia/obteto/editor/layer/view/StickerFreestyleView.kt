/*
 * Shows an editable text sticker whose content is a FreestyleLayoutView, created in
 * onCreateContentView and kept in freestyleView. setDataSource stores an EditTextBean and rebuilds
 * that view from it: colour, alignment, background, text and padding first, then a default colour
 * and font rule, then an optional pixel text size. Touches toggle the view's selected state while
 * it has no background style. A tap stamps the bean with this view's id and posts it on the
 * default EventBus. The default colour and font lists are loaded once and shared by every instance
 * through the companion object.
 */
package com.rallenia.obteto.editor.layer.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import cn.fenvobex.library.core.BackgroundStyle
import cn.fenvobex.library.view.FreestyleLayoutView

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.bean.EditTextBean
import com.rallenia.obteto.editor.event.StickTextViewClickEvent
import com.rallenia.obteto.editor.image.bean.TextColorInfo
import com.rallenia.obteto.editor.image.bean.TextFontInfo
import com.rallenia.obteto.editor.layer.sticker.StickerView
import com.rallenia.obteto.editor.util.FontTools
import com.rallenia.obteto.editor.util.TextFontRuleHelper

import org.greenrobot.eventbus.EventBus

class StickerFreestyleView(context: Context?, attrs: AttributeSet? = null) :
    StickerView(context, attrs) {

    /**
     * Set only by onCreateContentView; until then, setDataSource skips the newBuild step and
     * getView returns null.
     */
    private var freestyleView: FreestyleLayoutView? = null
    /**
     * Last bean passed to setDataSource; onContentTap writes widgetId into it and posts it, and
     * posts nothing while it is null.
     */
    var editTextBean: EditTextBean? = null

    fun getView() = freestyleView

    override fun onCreateContentView(context: Context?): View? {
        return FreestyleLayoutView(context!!).also {
            freestyleView = it
            it.setBackgroundResource(R.drawable.bg_editor_sticker_selector)
        }
    }

    override fun getContentLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun touchDown() {
        freestyleView?.let {
            // Selection is toggled only while the view has BackgroundStyle.NONE; with any other
            // style, touches leave isSelected unchanged.
            if (it.backgroundStyle == BackgroundStyle.NONE) {
                it.isSelected = true
            }
        }
    }

    override fun touchUp() {
        freestyleView?.let {
            if (it.backgroundStyle == BackgroundStyle.NONE) {
                it.isSelected = false
            }
        }
    }

    override fun onContentTap() {
        super.onContentTap()
        // An id is generated on the first tap only, so repeated taps report the same widgetId.
        if (id == View.NO_ID) {
            id = View.generateViewId()
        }
        val stickerId = id
        freestyleView?.let { _ ->
            editTextBean?.let {
                it.widgetId = stickerId
                EventBus.getDefault().post(StickTextViewClickEvent(it))
            }
        }
    }

    fun setDataSource(editTextBean: EditTextBean, reDraw: Boolean = false) {
        this.editTextBean = editTextBean

        freestyleView?.let {
            // Stays null when the bean has no colour or no colour string; Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            val color = editTextBean.color?.color?.let { value -> Color.parseColor(value) }
            val radis =
                BaseContext.getContext().resources.getDimension(R.dimen.common_fs_radius)
            val textAlign = editTextBean.align
            // A backgroundColor of exactly 0 means no background: 0 gives flag 0, while opaque
            // black (0xFF000000, nonzero as an Int) gives flag 1.
            val hasBackground = editTextBean.backgroundColor != 0
            val backgroundColor = editTextBean.backgroundColor
            val text = editTextBean.text
            val paddingLeft =
                context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_left)
            val paddingTop =
                context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_top)
            val paddingRight =
                context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_right)
            val paddingBottom =
                context.resources.getDimensionPixelOffset(R.dimen.common_fs_padding_bottom)

            // Arguments are positional; the colour may be null, the radius is a float pixel size
            // from getDimension, and the paddings are whole pixel offsets.
            it.newBuild(
                0,
                radis,
                color,
                textAlign,
                null,
                backgroundColor,
                if (hasBackground) 1 else 0,
                text,
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
            )
        }
        // Falls back to the first local default colour and font; first() throws if the colour list
        // is empty, and with no font at all no font rule is applied.
        val color = editTextBean.color ?: getColorList(context).first()
        val font = editTextBean.font ?: getFontList(context).firstOrNull()
        // Applied after newBuild and before the text size, so a positive textSize is the last
        // thing set.
        if (font != null) TextFontRuleHelper(freestyleView!!, font, color).setDefault(editTextBean.backgroundColorSelector,editTextBean.isItalic)
        val textSize = editTextBean.textSize
        // A zero or negative size keeps whatever size the view already has; the value is passed as
        // pixels.
        if (textSize > 0) {
            freestyleView?.setTextFontPxSize(textSize.toFloat())
        }
        // Without reDraw, no explicit redraw is requested here.
        if (reDraw){
            freestyleView?.reDraw()
        }


    }



    companion object {
        private var colorList: List<TextColorInfo>? = null
        private var fontList: List<TextFontInfo>? = null
        /**
         * Caches shared by every instance, filled on first use and never cleared, so later calls
         * with another context return the same list; an empty list is cached too.
         */
        private fun getColorList(context: Context): List<TextColorInfo> =
            if (colorList == null)
                TextColorInfo.getLocalDefaultTextColorList(context).also {
                    colorList = it
                } else
                    colorList!!

        private fun getFontList(context: Context): List<TextFontInfo> =
            if (fontList == null)
                FontTools.getLocalDefaultTextFonts(context).also {
                    fontList = it
                } else
                    fontList!!
    }
}
