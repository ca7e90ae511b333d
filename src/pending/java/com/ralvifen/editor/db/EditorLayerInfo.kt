/*
 * Describes one edit layer: its scale, rotation and translation plus either an image or a text
 * payload. isTextLayer records which of the two payloads was assigned last, and the property
 * setters keep it in step. Layers are stored inside EditorCacheInfo.layers when a cache list is
 * saved.
 */
package com.ralvifen.editor.db

import android.os.Parcel
import android.os.Parcelable
import com.ralvifen.editor.bean.EditImageBean
import com.ralvifen.editor.bean.EditTextBean
import java.io.Serializable

class EditorLayerInfo: Serializable,Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EditorLayerInfo> = LayerInfoCreator()
    }

    /**
     * 编辑层缩放系数
     */
    var scale: Float = 1.0f

    /**
     * 编辑层旋转角度
     */
    var rotation: Float = 0.0f

    /**
     * 编辑层位移距离
     */
    var translationX: Float = 0.0f
    var translationY: Float = 0.0f
    /**
     * 编辑层的内容实体
     */
    var image: EditImageBean? = null
    set(value) {
        field = value
        // Whichever of image or text was assigned last decides the flag, even when the value
        // assigned is null. For example, setting image and then text leaves isTextLayer true.
        isTextLayer = false
    }
    /**
     * Deserializers that fill fields by reflection, such as Gson's default, skip these setters, so
     * isTextLayer keeps its stored value.
     */
    var text: EditTextBean? = null
    set(value) {
        field = value
        isTextLayer = true
    }

    /**
     * 判断是否是文字层
     */
    var isTextLayer: Boolean = true
    /**
     * layerInfo 创建者
     */
    class LayerInfoCreator : Parcelable.Creator<EditorLayerInfo> {
        override fun createFromParcel(parcel: Parcel): EditorLayerInfo {
            val layerInfo = EditorLayerInfo()
            parcel.readInt()
            return layerInfo
        }

        /**
         * { 创建空数组 } .
         */
        override fun newArray(size: Int): Array<EditorLayerInfo?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
