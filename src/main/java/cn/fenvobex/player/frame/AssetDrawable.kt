/*
 * Decodes one frame bitmap from an asset file, and lists the files of an asset directory as
 * "dir/name" paths to build such frames from. If options were given at construction, their
 * sampling, density, scaling, color space, premultiply, mutability and temp buffer settings are
 * copied onto the caller's options object before decoding, so that object keeps them afterwards.
 */
package cn.fenvobex.player.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.util.ArrayList

/**
 * @param path 在asset目录下文件路径
 */
data class AssetDrawable(private val path: String, private val durationMills: Long = 0, private val outsideOptions: BitmapFactory.Options? = null) : FrameDrawable(durationMills) {

    companion object {

        fun listFiles(context: Context, dir: String): ArrayList<String> {
            // A null or empty listing gives an empty list.
            val files = context.assets.list(dir)?.takeIf { it.isNotEmpty() }
            return ArrayList<String>().also {
                files?.forEach { s ->
                    it.add("$dir/$s")
                }
            }
        }

    }

    override fun getDrawable(context: Context, option: BitmapFactory.Options): Bitmap? {
        if (outsideOptions != null) {
            option.apply {
                inSampleSize = outsideOptions.inSampleSize
                inTempStorage = outsideOptions.inTempStorage
                inDensity = outsideOptions.inDensity
                inPreferredColorSpace = outsideOptions.inPreferredColorSpace
                inScaled = outsideOptions.inScaled
                inPremultiplied = outsideOptions.inPremultiplied
                inScreenDensity = outsideOptions.inScreenDensity
                inMutable = outsideOptions.inMutable
            }
        }
        // The asset stream is closed by use even when decoding throws.
        return context.assets.open(path).use { BitmapFactory.decodeStream(it, null, option) }
    }
}
