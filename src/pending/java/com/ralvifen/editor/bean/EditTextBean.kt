/*
 * Describes one text item's styling and placement and flattens it into a Parcel for
 * EditTextBeanCreator to rebuild. The nullable font and color are written behind a presence flag
 * so the reader knows whether their fields follow. clone builds a new bean from the current
 * values.
 */
package com.ralvifen.editor.bean

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import androidx.annotation.Keep
import com.ralvifen.editor.image.bean.TextColorInfo
import com.ralvifen.editor.image.bean.TextFontInfo

@Keep
data class EditTextBean(
    var text:String? = "",
    var align:Int = Gravity.CENTER,
    var backgroundColor:Int = 0,
    var textSize:Float = 0f,
    var isBold:Boolean = false,
    var isItalic:Boolean = false,
    var font:TextFontInfo?=null,
    var color:TextColorInfo?=null,
    var backgroundColorSelector:Int = 0,
    var selectColorPosition:Int = 0,
    var widgetId:Int =-1,
    var topmargin:Int = 0,
    var leftmargin:Int = 0
):Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditTextBean> = EditTextBeanCreator()
    }

    override fun describeContents()=0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(align)
        dest.writeInt(backgroundColor)
        dest.writeFloat(textSize)
        // Booleans are written as 1 or 0 ints, and the creator treats any nonzero value as true.
        dest.writeInt(if (isBold) 1 else 0)
        dest.writeInt(if (isItalic) 1 else 0)
        // Writes 1 and then the font's own fields, or only 0 when font is null; for example, a
        // null font with a set color gives 0, then 1, then the color's fields.
        font?.let {
            dest.writeInt(1)
            it.writeToParcel(dest,flags)
        }?:run {
            dest.writeInt(0)
        }

        color?.let {
            dest.writeInt(1)
            it.writeToParcel(dest,flags)
        }?:run {
            dest.writeInt(0)
        }
        dest.writeInt(backgroundColorSelector)
        dest.writeInt(selectColorPosition)
        dest.writeInt(widgetId)
        dest.writeInt(topmargin)
        dest.writeInt(leftmargin)
    }

    /**
     * 克隆方法,字体和颜色也会复制为新实例
     * */
    fun clone():EditTextBean{
        return EditTextBean(
            text,align,
        backgroundColor,
        textSize,isBold,isItalic,
            font?.clone(),color?.clone(),backgroundColorSelector,
        selectColorPosition,widgetId,topmargin,leftmargin
        )
    }
}
