/*
 * Builds a publish request from typed text plus any chosen image files and hands it to
 * PublishManager, which reports the outcome through a Boolean callback. Callers fill imagePaths
 * before calling publishFloating. Each path becomes one image entry, and its width and height come
 * from a bounds-only decode. readImageSize is a separate helper that fully decodes a file to get
 * its pixel size.
 */
package com.ralvifen.local.floating

import android.graphics.BitmapFactory
import coil.size.PixelSize
import com.ralvifen.local.service.publish.PublishManager
import com.ralvifen.local.service.publish.task.PublishData
import com.ralvifen.local.service.publish.task.PublishImageData
import unnamed.BitmapUtil
import unnamed.ViewModelBase

class FloatingPublishViewModel : ViewModelBase() {

    /**
     * Paths the caller fills before publishing; publishFloating reads them in order and never
     * clears them, so a second publish reuses the same list.
     */
    val imagePaths: ArrayList<String> = ArrayList()

    /**
     * Returns null for an empty path or when BitmapUtil.decode yields no bitmap; otherwise the
     * size is the decoded bitmap's own width and height.
     */
    fun readImageSize(path: String): PixelSize? {
        return if (path.isEmpty()) {
            null
        } else {
            val bitmap = BitmapUtil.decode(path)
            if (bitmap == null) {
                null
            } else {
                PixelSize(bitmap.width, bitmap.height)
            }
        }
    }

    fun publishFloating(content: String, callback: (Boolean) -> Unit) {
        val publishData = PublishData()
        publishData.desc = content
        publishData.createTime = System.currentTimeMillis()
        if (imagePaths.isNotEmpty()) {
            val pathList = imagePaths
            val imageList = ArrayList<PublishImageData>()
            pathList.forEach {
                // Read only the image bounds, without decoding the pixels
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(it, options)
                // Height is passed before width, so this argument order must match
                // PublishImageData's constructor.
                val publishImage = PublishImageData(
                    it, "", options.outHeight, options.outWidth,
                    source = "floating"
                )
                imageList.add(publishImage)
                publishData.images = imageList
            }
        }
        // The publish result goes to the caller's callback unchanged.
        PublishManager.instance.publish(publishData, PublishManager.PublishStoryType.FLOATING_IMAGE) { publishSuccess -> callback(publishSuccess) }
    }
}
