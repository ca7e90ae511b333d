/*
 * Supplies one animation frame by decoding a drawable resource into a Bitmap, optionally layering
 * caller-given decode options over the options object passed in.
 */
package cn.fenvobex.player.frame

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

data class ResDrawable(
        private val resource: Resources,
        private val drawableId: Int,
        private val durationMills: Long = 0L,
        private val outsideOptions: BitmapFactory.Options? = null
) : FrameDrawable() {

    /**
     * The passed option is changed in place, so the copied values remain on it after the call;
     * fields not copied, such as inBitmap or inJustDecodeBounds, keep whatever the option already
     * held.
     */
    override fun getDrawable(context: Context, option: BitmapFactory.Options): Bitmap? {
        if (outsideOptions != null) {
            option.inSampleSize = outsideOptions.inSampleSize
            option.inTempStorage = outsideOptions.inTempStorage
            option.inDensity = outsideOptions.inDensity
            option.inPreferredColorSpace = outsideOptions.inPreferredColorSpace
            option.inScaled = outsideOptions.inScaled
            option.inPremultiplied = outsideOptions.inPremultiplied
            option.inScreenDensity = outsideOptions.inScreenDensity
            option.inMutable = outsideOptions.inMutable
        }
        // BitmapFactory returns null when the resource cannot be decoded, hence the nullable
        // result.
        return BitmapFactory.decodeResource(resource, drawableId, option)
    }

}
