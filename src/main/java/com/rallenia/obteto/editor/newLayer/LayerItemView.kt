/*
 * Contract for an editor layer that takes rotate, scale and translate deltas around a pivot,
 * reports its bound info and rect, and limits its scale.
 */
package com.rallenia.obteto.editor.newLayer

import android.graphics.Rect

import com.rallenia.obteto.editor.db.EditorLayerInfo

interface LayerItemView{
    fun getBindBean(): EditorLayerInfo
    fun onRotate(deltaAngle: Float, px: Float, py: Float)
    fun onScale(deltaScale: Float, px: Float, py: Float)
    fun onClick() {}
    fun onTranslate(deltaX: Float, deltaY: Float)
    fun checkPointInView(x: Float, y: Float): Boolean

    fun getLayerRect(): Rect

    // 最小的比例
    fun getMIN_SCALE(): Float = 0.5f

    // 最大的比例
    fun getMAX_SCALE(): Float = 15f

    /**
     * Both bounds are exclusive, so 0.5 or 15 returns false while 0.6 returns true.
     */
    fun canScale(scale: Float): Boolean {
        return scale > getMIN_SCALE() && scale < getMAX_SCALE()
    }


    fun setSelect(isSelect: Boolean)

    /**
     * Each read of this property builds a new delegate.
     */
    val layerItemViewDelegate: LayerItemViewDelegate
        get() = LayerItemViewDelegate()
}
