/*
 * One sticker layer on edited media: a text or an image plus translation, scale and rotation. The
 * text and image setters set isTextLayer to match whichever was assigned last, even when null is
 * assigned.
 */
package com.rallenia.obteto.editor.db

import android.os.Parcel
import android.os.Parcelable
import com.rallenia.obteto.editor.bean.EditImageBean
import com.rallenia.obteto.editor.bean.EditTextBean
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
class EditorLayerInfo : Serializable, Parcelable {

    //挂载贴纸信息
    var text: EditTextBean? = null
    set(value) {
        field = value
        isTextLayer = true
    }
    var image: EditImageBean? = null
    set(value) {
        field = value
        isTextLayer = false
    }

    var translationX: Float = 0.toFloat()
    var translationY: Float = 0.toFloat()
    var scale: Float = 1f     // 图层缩放距离
    var rotation: Float = 0.toFloat()
    var isTextLayer: Boolean = true
}
