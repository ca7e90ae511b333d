/*
 * Turns Base64 text into images by decoding it to bytes and then decoding those bytes with
 * BitmapFactory. The two nullable helpers return null for data that is not an image, while
 * stringtoBitmap throws.
 */
package utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64

object Base64ToImgUtils {
    fun base64ToBitmap(base64Img: String): Bitmap? {
        // Only the text before the first comma is decoded. A string with no comma is decoded
        // whole.
        val bitmapContent = base64Img.split(",")
        val base64Content = bitmapContent[0]
        val imageByteArray = Base64.decode(base64Content, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)
    }

    fun base64ToDrawable(base64String: String): Drawable? {
        // Malformed Base64 throws here, while valid Base64 that is not an image gives a null
        // drawable.
        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        return bitmap?.let {
            BitmapDrawable(Resources.getSystem(), it)
        }
    }

    /**
     * Returns a non-null Bitmap type; undecodable image data throws IllegalArgumentException.
     * Base64.decode throws IllegalArgumentException on bad input.
     */
    fun stringtoBitmap(string: String): Bitmap {
        //将字符串转换成Bitmap类型
        val byteArray: ByteArray = Base64.decode(string, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            ?: throw IllegalArgumentException("Data is not a decodable image")
    }
}
