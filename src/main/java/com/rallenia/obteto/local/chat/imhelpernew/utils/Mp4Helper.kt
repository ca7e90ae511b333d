/*
 * Extracts the frame at time zero of a local video and saves it as a JPEG of quality 90. The file
 * goes under a per-user thumbnail directory in the app's internal files and is named by the
 * current time in milliseconds. The method returns its absolute path, or an empty string if any
 * step throws. The retriever is always released in the finally block.
 */
package com.rallenia.obteto.local.chat.imhelpernew.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import utils.UserInfoServiceManager
import java.io.File
import java.io.FileOutputStream

object Mp4Helper {

    fun getFirstFrameAndSave(context: Context, videoPath: String): String {
        val mmr = MediaMetadataRetriever()
        var thumbnailPath: String

        try {
            mmr.setDataSource(videoPath.substring(7))

            val bitmap = mmr.getFrameAtTime(0)

            val path =
                context.filesDir.path + "/video/thumbnail/" +
                        UserInfoServiceManager.userId + "/video/thumbnail/"

            val file = File(path, "${System.currentTimeMillis()}.jpeg")

            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }

            file.createNewFile()
            val fos = FileOutputStream(file)

            // If no frame could be decoded, the empty file still exists and its path is returned.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, fos)

            fos.close()
            thumbnailPath = file.absolutePath

        } catch (e: Exception) {
            e.printStackTrace()
            thumbnailPath = ""
        } finally {
            mmr.release()
        }

        return thumbnailPath
    }
}
