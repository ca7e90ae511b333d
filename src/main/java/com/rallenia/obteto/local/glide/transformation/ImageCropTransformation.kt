/*
 * Glide bitmap transformation that trims border rows and columns whose pixels are all zero, which
 * is fully transparent in ARGB. transform runs four scans, from the top, bottom, left and right.
 * Each scan stops at the first non-zero pixel, and the four indices become the rectangle passed to
 * Bitmap.createBitmap. outWidth and outHeight are not used. updateDiskCacheKey feeds a constant
 * ID, so every instance shares one cache identity.
 */
package com.rallenia.obteto.local.glide.transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 将图片四周为透明的区域裁剪掉
 */
class ImageCropTransformation : BitmapTransformation() {

    private companion object {

        @Deprecated("")
        const val ID = "com.rallenia.obteto.local.adapter.ImageCropTransformation"

        /**
         * The ID is encoded once with Key.CHARSET, so updateDiskCacheKey only copies bytes.
         */
        val ID_BYTES : ByteArray = ID.toByteArray(Key.CHARSET)
    }

    override fun transform(
        pool : BitmapPool,
        toTransform : Bitmap,
        outWidth : Int,
        outHeight : Int
    ) : Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        System.currentTimeMillis()
        var topHeight = 0
        // The labelled break leaves both loops at the first non-zero pixel. The scan is row-major,
        // so i ends as the first row with content. If no pixel is non-zero, the value stays 0.
        Next@ for (i in 0 until height) {
            for (j in 0 until width) {
                val color = toTransform.getPixel(j, i)
                if (0 != color) {
                    topHeight = i
                    break@Next
                }
            }
        }
        var bottomHeight = 0

        Next@ for (i in height - 1 downTo 0) {
            for (j in width - 1 downTo 0) {
                val color = toTransform.getPixel(j, i)
                if (0 != color) {
                    bottomHeight = i
                    break@Next
                }
            }
        }

        var leftWidth = 0
        // Column-major scan: the outer index walks columns, so the first hit gives the leftmost
        // column with content.
        widthFlag@ for (i in 0 until width) {
            for (j in 0 until height) {
                val color = toTransform.getPixel(i, j)
                if (0 != color) {
                    leftWidth = i
                    break@widthFlag
                }
            }
        }

        var rightWidth = 0

        widthFlag@ for (i in width - 1 downTo 0) {
            for (j in height - 1 downTo 0) {
                val color = toTransform.getPixel(i, j)
                if (0 != color) {
                    rightWidth = i
                    break@widthFlag
                }
            }
        }

        // The size is the difference of the bounds. For example, left 2 and right 9 give a width
        // of 7.
        return Bitmap.createBitmap(
            toTransform,
            leftWidth,
            topHeight,
            rightWidth - leftWidth,
            bottomHeight - topHeight
        )
    }

    override fun updateDiskCacheKey(messageDigest : MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
