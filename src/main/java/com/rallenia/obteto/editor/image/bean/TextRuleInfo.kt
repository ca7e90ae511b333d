package com.rallenia.obteto.editor.image.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * 一个文本规则信息对象，包括字体样式、是否有BackgroundView、描边和阴影.
 */
@Keep
@Parcelize
data class TextRuleInfo(
    val fontStyle: FontStyle,
    val hasBackground: Boolean,
    val stroke: TextStrokeInfo?,
    val shadow: List<TextShadowInfo>?
) : Parcelable
