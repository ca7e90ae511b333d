package com.rallenia.obteto.editor.image.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * Description: 文字阴影效果信息
 *
 */
@Keep
@Parcelize
data class TextShadowInfo(val opaque: Int, val angle: Int, val dx: Float, val dy: Float, val radius: Float) :
    Parcelable
