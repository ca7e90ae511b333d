/*
 * Applies a text style and color to a FreestyleLayoutView: the font's typefaces, plus either a
 * background fill, a stroke with shadows, or a plain color with a gray shadow. The public calls
 * record the current font and color info and then go through setCurrentTextColor, which picks one
 * of those three paths from the current font's rule. The helpers that pick colors also write
 * foregroundColor and backgroundColor as side effects. updateTextColors pushes those two fields to
 * the view, so it runs after the text rule is set. backgroundColorSelector 0 and any other value
 * give mirrored color choices.
 */
package com.rallenia.obteto.editor.util

import android.graphics.Color

import cn.fenvobex.library.entity.ShadowEntity
import cn.fenvobex.library.entity.StrokeEntity
import cn.fenvobex.library.entity.TextRuleEntity
import cn.fenvobex.library.view.FreestyleLayoutView

import com.rallenia.obteto.common.utils.ColorUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.editor.image.bean.FontStyle
import com.rallenia.obteto.editor.image.bean.TextColorInfo
import com.rallenia.obteto.editor.image.bean.TextFontInfo
import com.rallenia.obteto.editor.image.bean.TextShadowInfo

class TextFontRuleHelper(
    private val freestyleLayoutView: FreestyleLayoutView,
    defaultTextFont: TextFontInfo,
    defaultTextColorInfo: TextColorInfo
) {

    /**
     * A value of 0 means no background. The stroke and shadow color helpers reset it to 0.
     */
    var backgroundColor = 0
        private set
    /**
     * The color helpers overwrite this field. It reaches the view only through updateTextColors.
     */
    private var foregroundColor = Color.WHITE

    var currentTextFont: TextFontInfo = defaultTextFont
        private set
    var currentTextColorInfo: TextColorInfo = defaultTextColorInfo
        private set

    /**
     * These strings are matched exactly against currentTextColorInfo.color, so the same color
     * written with different case or format is not treated as special.
     */
    private val specialStrokeColors = arrayListOf("#1000ff", "#7737ec")
    private val specialShadowColors = arrayListOf("#1000ff")

    private fun clearFontEffect() {
        // An empty rule removes any stroke and shadows from the view.
        freestyleLayoutView.textRule = TextRuleEntity(null, null)
    }

    private fun isInSpecialStrokeColors(color: String): Boolean {
        specialStrokeColors.forEach {
            if (it == color) {
                return true
            }
        }
        return false
    }

    /**
     * For selector 0 with a non-special color, or selector 1 with a special color, the text keeps
     * its color. The last shadow then gets shadowColorThird and the others get shadowColorSecond.
     * Otherwise the text takes shadowColorThird and the last shadow takes the text color. Any
     * selector other than 0 or 1 always goes to the else branch.
     */
    private fun makeShadowColor(
        currentTextShadowInfo: TextShadowInfo,
        shadows: List<TextShadowInfo>,
        backgroundColorSelector: Int
    ): Int {
        backgroundColor = 0
        if ((backgroundColorSelector == 0 && !specialShadowColors.contains(currentTextColorInfo.color))
            || (backgroundColorSelector == 1 && specialShadowColors.contains(currentTextColorInfo.color))
        ) {
            foregroundColor = Color.parseColor(currentTextColorInfo.color)
            // last() would throw on an empty list, but the only caller iterates over a non-empty
            // list. An entry that compares equal to the last one also gets the last-entry color.
            return if (shadows.last() == currentTextShadowInfo) {
                Color.parseColor(currentTextColorInfo.shadowColorThird)

            } else {
                Color.parseColor(currentTextColorInfo.shadowColorSecond)
            }
        } else {
            foregroundColor = Color.parseColor(currentTextColorInfo.shadowColorThird)
            return if (shadows.last() == currentTextShadowInfo) {
                Color.parseColor(currentTextColorInfo.color)

            } else {
                Color.parseColor(currentTextColorInfo.shadowColorSecond)
            }
        }
    }

    private fun makeStrokeColor(backgroundColorSelector: Int): Int {
        backgroundColor = 0
        if (backgroundColorSelector == 0) {
            if (currentTextColorInfo.isCustomByUser) {
                return if (ColorUtil.isDarkColor(Color.parseColor(currentTextColorInfo.color))) {
                    foregroundColor = Color.WHITE
                    Color.parseColor(currentTextColorInfo.color)
                } else {
                    foregroundColor = Color.parseColor(currentTextColorInfo.color)
                    Color.BLACK
                }
            } else if (isInSpecialStrokeColors(currentTextColorInfo.color)) {
                foregroundColor = Color.WHITE
                return Color.parseColor(currentTextColorInfo.color)
            } else {
                foregroundColor = Color.parseColor(currentTextColorInfo.color)
                // A preset black text color skips this return and falls through to a white stroke.
                if (foregroundColor != Color.BLACK) {
                    return Color.BLACK
                }
            }
        } else {
            if (Color.parseColor(currentTextColorInfo.color) == Color.WHITE && !currentTextColorInfo.isCustomByUser) {
                foregroundColor = Color.BLACK
            } else if (Color.parseColor(currentTextColorInfo.color) != Color.WHITE
                && !isInSpecialStrokeColors(currentTextColorInfo.color)
                && (!currentTextColorInfo.isCustomByUser
                        || !ColorUtil.isDarkColor(Color.parseColor(currentTextColorInfo.color)))
            ) {
                foregroundColor = Color.WHITE
                return Color.parseColor(currentTextColorInfo.color)
            } else {
                foregroundColor = Color.parseColor(currentTextColorInfo.color)
                return Color.BLACK
            }
        }
        return Color.WHITE
    }

    // 给字体加特效
    private fun setFontEffect(textFontInfo: TextFontInfo, backgroundColorSelector: Int) {
        val stroke: StrokeEntity?
        val shadows: ArrayList<ShadowEntity>?
        // 0 means no stroke color, shadows then compute their own color
        var strokeColor = 0

        // 描边
        if (textFontInfo.textRule.stroke != null) {
            // The stroke color is chosen first. When it is nonzero, every shadow reuses it and
            // makeShadowColor never runs, so foregroundColor keeps the value the stroke helper
            // set.
            strokeColor = makeStrokeColor(backgroundColorSelector)
            // Widths and offsets are halved before dp-to-px conversion, for example a rule width
            // of 4 becomes 2dp.
            stroke = StrokeEntity(
                ScreenUtils.dp2px(freestyleLayoutView.context, textFontInfo.textRule.stroke.width / 2f).toFloat(),
                strokeColor
            )
        } else {
            stroke = null
        }

        val currentTextShadows = textFontInfo.textRule.shadow
        // 阴影
        shadows = if (!currentTextShadows.isNullOrEmpty()) {
            ArrayList()
        } else {
            null
        }
        currentTextShadows?.forEach {
            // The !! holds because this loop only runs when the list is non-empty, which is the
            // same condition that created the ArrayList.
            shadows!!.add(
                ShadowEntity(
                    it.opaque,
                    it.angle,
                    ScreenUtils.dp2px(freestyleLayoutView.context, it.dx / 2f),
                    ScreenUtils.dp2px(freestyleLayoutView.context, it.dy / 2f),
                    ScreenUtils.dp2px(freestyleLayoutView.context, it.radius / 2f),
                    if (strokeColor != 0) strokeColor else makeShadowColor(
                        it,
                        currentTextShadows,
                        backgroundColorSelector
                    )
                )
            )
        }
        freestyleLayoutView.textRule = TextRuleEntity(stroke, shadows)
        // Colors are pushed after the rule so the view holds both the new stroke and shadows and
        // the new colors.
        updateTextColors()
    }

    /**
     * Builds one typeface from zhFont and one from enFont with the same style, using the
     * application context.
     */
    private fun setFontStyle(fontStyle: FontStyle) {
        freestyleLayoutView.setFontTypeFace(
            FontTools.getTypeFace(
                freestyleLayoutView.context.applicationContext,
                currentTextFont.zhFont,
                fontStyle
            ),
            FontTools.getTypeFace(
                freestyleLayoutView.context.applicationContext,
                currentTextFont.enFont,
                fontStyle
            )
        )
    }

    private fun setShadowWhenWhiteNoBackground() {
        // Replaces the whole rule with a single fixed gray shadow and no stroke.
        freestyleLayoutView.textRule = TextRuleEntity(
            shadows = listOf(
                ShadowEntity(
                    40, 90,
                    ScreenUtils.dp2px(freestyleLayoutView.context, 2f),
                    ScreenUtils.dp2px(freestyleLayoutView.context, 2.5f),
                    ScreenUtils.dp2px(freestyleLayoutView.context, 4f),
                    Color.GRAY
                )
            )
        )
    }

    // 根据是否为背景色设置颜色
    private fun setTextColorWithEffect(textColorInfo: TextColorInfo, backgroundColorSelector: Int) {
        // Background styles clear any stroke and shadows, even if the rule defines them. With
        // selector 0, the text uses the text color on the background color, unless the custom
        // color is light, in which case the two are swapped. The other selector mirrors this.
        if (currentTextFont.textRule.hasBackground) {
            if (backgroundColorSelector == 0) {
                if (textColorInfo.isCustomByUser && !ColorUtil.isDarkColor(Color.parseColor(textColorInfo.color))) {
                    foregroundColor = Color.parseColor(textColorInfo.backgroundColor)
                    backgroundColor = Color.parseColor(textColorInfo.color)
                } else {
                    foregroundColor = Color.parseColor(textColorInfo.color)
                    backgroundColor = Color.parseColor(textColorInfo.backgroundColor)
                }
            } else {
                if (textColorInfo.isCustomByUser && !ColorUtil.isDarkColor(Color.parseColor(textColorInfo.color))) {
                    foregroundColor = Color.parseColor(textColorInfo.color)
                    backgroundColor = Color.parseColor(textColorInfo.backgroundColor)
                } else {
                    foregroundColor = Color.parseColor(textColorInfo.backgroundColor)
                    backgroundColor = Color.parseColor(textColorInfo.color)
                }
            }
            clearFontEffect()
            updateTextColors()
        } else {
            setFontEffect(currentTextFont, backgroundColorSelector)
        }
    }

    private fun updateTextColors(){
        // This is the only place the two color fields reach the view.
        freestyleLayoutView.setColors(foregroundColor, backgroundColor)
    }

    fun changeFontItalic(isItalic: Boolean) {
        // Only italic changes; bold comes from the current font's rule. Colors are not reapplied.
        setFontStyle(FontStyle(currentTextFont.textRule.fontStyle.isBold, isItalic))
    }

    fun hasTextFontEffect(): Boolean {
        // A non-null but empty shadow list still counts as an effect. It leads to setFontEffect
        // with no shadows.
        return currentTextFont.textRule.hasBackground || currentTextFont.textRule.stroke != null
                || currentTextFont.textRule.shadow != null
    }

    fun setCurrentFont(textFontInfo: TextFontInfo, backgroundColorSelector: Int) {
        // This is assigned before the color is reapplied because the color logic reads
        // currentTextFont.
        currentTextFont = textFontInfo
        setFontStyle(textFontInfo.textRule.fontStyle)
        setCurrentTextColor(currentTextColorInfo, backgroundColorSelector)
    }

    fun setCurrentTextColor(textColorInfo: TextColorInfo, backgroundColorSelector: Int) {
        currentTextColorInfo = textColorInfo
        if (hasTextFontEffect()) {
            setTextColorWithEffect(textColorInfo, backgroundColorSelector)
        } else {
            clearFontEffect()
            foregroundColor = Color.parseColor(textColorInfo.color)
            backgroundColor = 0
            // Any plain color other than black gets the gray shadow. Black text stays without
            // effects because clearFontEffect already ran.
            if (foregroundColor != Color.BLACK) {
                setShadowWhenWhiteNoBackground()
            }
            updateTextColors()
        }
    }

    fun setDefault(backgroundColorSelector: Int, isItalic: Boolean?) {

        // A null value restores the font rule's own bold and italic style instead of changing only
        // italic.
        if (isItalic != null) {
            changeFontItalic(isItalic)
        } else {
            setFontStyle(currentTextFont.textRule.fontStyle)
        }
        setCurrentTextColor(currentTextColorInfo, backgroundColorSelector)
    }
}
