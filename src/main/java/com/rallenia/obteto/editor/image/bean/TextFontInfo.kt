/*
 * Parcelable record of one text font option: two font models, two image strings, a local flag and
 * a text rule.
 */
package com.rallenia.obteto.editor.image.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TextFontInfo(
    val id: String,
    val zhFont: FontModel,
    val enFont: FontModel,
    val normalImage: String,
    val selectedImage: String,
    val isLocal: Boolean = false,
    val textRule: TextRuleInfo
) : Parcelable{
    /**
     * Passes the same references, so the clone shares its font models and text rule with the
     * original.
     */
    fun clone(): TextFontInfo = TextFontInfo(id, zhFont, enFont, normalImage, selectedImage, isLocal, textRule)
}
