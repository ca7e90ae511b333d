/*
 * Turns one reusable View into a marker bitmap. updateView lets the bindView callback fill the
 * view with data, and makeMarkerIcon then measures, lays out and draws it. Every call redraws the
 * same contentView, so bind before drawing.
 */
package com.rallenia.obteto.local.googleMap.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

class MarkerViewGenerator<T> (val contentView: View) {
    val context: Context = contentView.context

    var bindView: ((data: T, view: View) -> Boolean)? = null

    fun addBindView(viewBind: ((data: T, view: View) -> Boolean)){
        this.bindView = viewBind
    }

    fun makeMarkerIcon(): Bitmap {
        // UNSPECIFIED lets the view take whatever size its content asks for.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        contentView.measure(widthMeasureSpec, heightMeasureSpec)

        val width = contentView.measuredWidth
        val height = contentView.measuredHeight
        contentView.layout(0, 0, width, height)

        // If the view measures to zero width or height, createBitmap throws.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        contentView.draw(canvas)
        return bitmap
    }

    fun updateView(data: T): Boolean{
        return this.bindView?.invoke(data, contentView) ?: true
    }
}
