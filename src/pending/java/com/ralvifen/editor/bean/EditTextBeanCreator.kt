/*
 * Rebuilds an EditTextBean from a Parcel, reading fields in the order EditTextBean.writeToParcel
 * wrote them and overwriting the constructor defaults.
 */
package com.ralvifen.editor.bean

import android.os.Parcel
import android.os.Parcelable
import com.ralvifen.editor.image.bean.TextColorInfo
import com.ralvifen.editor.image.bean.TextFontInfo

class EditTextBeanCreator : Parcelable.Creator<EditTextBean>{
    override fun createFromParcel(source: Parcel): EditTextBean {
        val mTextItemBean = EditTextBean()
        mTextItemBean.apply {
            text = source.readString()
            align = source.readInt()
            backgroundColor = source.readInt()
            textSize = source.readFloat()
            isBold = source.readInt() !=0
            isItalic = source.readInt() !=0
            // Each flag decides whether the nested object's fields follow. On 0 nothing more is
            // read for that object, so the next readInt is the next flag or field, and on nonzero
            // the nested CREATOR consumes its fields so later reads stay aligned.
            font = if(source.readInt() !=0) TextFontInfo.CREATOR.createFromParcel(source) else null
            color = if(source.readInt() !=0) TextColorInfo.CREATOR.createFromParcel(source) else null
            backgroundColorSelector = source.readInt()
            selectColorPosition = source.readInt()
            widgetId = source.readInt()
            topmargin = source.readInt()
            leftmargin = source.readInt()
        }
        return mTextItemBean
    }

    override fun newArray(size: Int): Array<EditTextBean?> {
        return arrayOfNulls(size)
    }

}
