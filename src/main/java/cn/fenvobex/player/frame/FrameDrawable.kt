/*
 * Base for a frame that produces a Bitmap on request and carries a display duration, zero by
 * default.
 */
package cn.fenvobex.player.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * 帧对象,用来产生一个Bitmap对象
 */
abstract class FrameDrawable(private val duration: Long = 0) {

    abstract fun getDrawable(context: Context, option: BitmapFactory.Options): Bitmap?

    fun getDuration() = duration
}
