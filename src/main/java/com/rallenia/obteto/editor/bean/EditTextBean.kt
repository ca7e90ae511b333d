/*
 * Holds the text, styling and placement of one editable text item as a parcelable data class, with
 * clone producing a separate copy.
 */
package com.rallenia.obteto.editor.bean

import android.os.Parcelable
import android.view.Gravity
import androidx.annotation.Keep
import com.rallenia.obteto.editor.image.bean.TextColorInfo
import com.rallenia.obteto.editor.image.bean.TextFontInfo
import kotlinx.android.parcel.Parcelize

/**
 * The constructor gives defaults for every property: align starts as Gravity.CENTER, widgetId as
 * -1, and the other numbers as zero.
 */
@Parcelize
@Keep
data class EditTextBean(
    var text:String? = "",
    var align:Int = Gravity.CENTER,
    var backgroundColor:Int = 0,
    var textSize: Float = 0f,
    var isBold:Boolean = false,
    var isItalic:Boolean = false,
    var font: TextFontInfo?=null,
    var color: TextColorInfo?=null,
    var backgroundColorSelector:Int = 0,
    var selectColorPosition:Int = 0,
    var widgetId:Int = -1,
    var topmargin:Int = 0,
    var leftmargin:Int = 0
) : Parcelable{
    fun clone(): EditTextBean {
        // Arguments are passed by position, so any new field must be added here in matching order;
        // font and color get their own clone calls, and a null one stays null.
        return EditTextBean(
            text,align,backgroundColor,textSize,isBold,isItalic,font?.clone(),color?.clone(),backgroundColorSelector,selectColorPosition,
            widgetId,topmargin,leftmargin
        )
    }
}
