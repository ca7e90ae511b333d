package com.rallenia.obteto.editor.image.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * Description: 文字描边数据
 *
 */
@Keep
@Parcelize
data class TextStrokeInfo(
    val width: Float,
) : Parcelable
