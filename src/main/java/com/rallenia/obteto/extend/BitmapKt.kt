/*
 * Builds new bitmaps from existing ones. Each transform draws or scales the receiver into a
 * separately created bitmap and returns it, so the receiver is left untouched. The result may be
 * padded with transparent margins, given a drop shadow, resized or tinted. Padding arguments are
 * in dp and are converted with getDpToPx before sizing. The last helper decodes a drawable
 * resource id into a bitmap.
 */
package com.rallenia.obteto.extend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import kotlin.math.max

fun Bitmap.addTransparentPadding(paddingDp: Int): Bitmap {
    val paddingPx = paddingDp.getDpToPx()
    // Each side gains the padding, so a 100x50 bitmap with 10 px padding becomes 120x70, with the
    // original drawn at (10, 10).
    val outputImage = Bitmap.createBitmap(
        width + (paddingPx * 2),
        height + (paddingPx * 2),
        config
    )
    val canvas = Canvas(outputImage)
    canvas.drawColor(Color.TRANSPARENT)
    canvas.drawBitmap(this, paddingPx.toFloat(), paddingPx.toFloat(), null)
    return outputImage
}

fun Bitmap.addTransparentPadding(
    paddingDpLeft: Int, paddingDpTop: Int,
    paddingDpRight: Int, paddingDpBottom: Int
): Bitmap {
    val pLeft = paddingDpLeft.getDpToPx()
    val pTop = paddingDpTop.getDpToPx()
    val pRight = paddingDpRight.getDpToPx()
    val pBottom = paddingDpBottom.getDpToPx()
    // Each side has its own padding, so the width grows by left plus right and the height by top
    // plus bottom.
    val outputImage = Bitmap.createBitmap(
        width + pLeft + pRight,
        height + pTop + pBottom,
        config
    )
    val canvas = Canvas(outputImage)
    canvas.drawColor(Color.TRANSPARENT)
    canvas.drawBitmap(this, pLeft.toFloat(), pTop.toFloat(), null)
    return outputImage
}

fun Bitmap.addShadow(shadowRadius: Float, dx: Float, dy: Float, shadowColor: Int): Bitmap {
    // The margin is the shadow radius plus the larger offset, truncated to an int. For example,
    // radius 4.5, dx 2 and dy 3 give 7 on every side.
    val padding = (shadowRadius + max(dx.toDouble(), dy.toDouble())).toInt()
    val output = Bitmap.createBitmap(
        width + (padding * 2),
        height + (padding * 2),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(output)
    val paint = Paint().apply {
        isAntiAlias = true
        setShadowLayer(shadowRadius, dx, dy, shadowColor)
    }

    canvas.drawBitmap(
        this,
        padding.toFloat(),
        padding.toFloat(),
        paint
    )
    return output
}

fun Bitmap.resize(newWidth: Int, newHeight: Int): Bitmap {
    // Passing false turns off bilinear filtering, so scaling picks nearest pixels.
    return Bitmap.createScaledBitmap(this, newWidth, newHeight, false)
}

fun Bitmap.tintBitmap(@ColorRes color : Int): Bitmap {
    val bitmap = Bitmap.createBitmap(this.width, this.height, this.config)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    // SRC_IN keeps the source's alpha and replaces its color. Opaque pixels take the tint color,
    // and transparent ones stay transparent.
    val filter = PorterDuffColorFilter(getColorRes(color), PorterDuff.Mode.SRC_IN)
    paint.colorFilter = filter
    canvas.drawBitmap(this, 0f, 0f, paint)
    return bitmap
}

@SuppressLint("UseCompatLoadingForDrawables")
fun @receiver:DrawableRes Int.toBitmap(context: Context): Bitmap = BitmapFactory.decodeResource(context.resources, this)
