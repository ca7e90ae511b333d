/*
 * View helpers that detach a view from its parent group and render a TextView, at a given text
 * size, into a bitmap copied from its drawing cache.
 */
package com.rallenia.obteto.extend

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

fun TextView.textViewToBitmap(textSize: Float): Bitmap {
    setTextSize(textSize)
    isDrawingCacheEnabled = true
    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    layout(0, 0, measuredWidth, measuredHeight)
    return Bitmap.createBitmap(this.drawingCache)
}
