/*
 * Frame layout that draws its children in reverse order, so the first child added ends up drawn on
 * top.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class IdeaDetailFLView : FrameLayout{
    constructor(context: Context) : super(context){
        isChildrenDrawingOrderEnabled = true
    }
    constructor(context: Context, attrs:AttributeSet?) : super(context, attrs){
        isChildrenDrawingOrderEnabled = true
    }


    /**
     * Position p draws child childCount - 1 - p; with 3 children, positions 0, 1, 2 draw children
     * 2, 1, 0.
     */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        if (drawingPosition == 0){
            return childCount - 1
        }
        return if (drawingPosition == childCount - 1){
            0
        }else{
            childCount - 1 - drawingPosition
        }
    }
}
