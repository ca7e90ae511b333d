package com.rallenia.obteto.common.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.rallenia.obteto.common.bean.PictureInfo
import java.io.File
import java.io.FileInputStream

/**
 * Saves pictures, GIFs and videos into the shared media collections (the system gallery).
 */
object MediaSaver {

    private const val ALBUM = "Obteto"

    /**
     * Compresses [bitmap] as JPEG into the Pictures collection. [installTask] marks a save started from
     * the caller's own background task; the save itself runs on the calling thread either way.
     */
    @JvmStatic
    @JvmOverloads
    fun savePicture(
        context: Context,
        bitmap: Bitmap?,
        name: String? = null,
        isRecycle: Boolean = false,
        quality: Int = 100,
        installTask: Boolean = false,
    ): PictureInfo? {
        if (bitmap == null || bitmap.isRecycled) return null
        val fileName = (if (name.isNullOrEmpty()) "IMG_${System.currentTimeMillis()}" else name) + ".jpg"
        val uri = insert(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileName, "image/jpeg",
            Environment.DIRECTORY_PICTURES) ?: return null
        context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        val info = PictureInfo(uri = uri, name = fileName, width = bitmap.width, height = bitmap.height)
        if (isRecycle) bitmap.recycle()
        return info
    }

    /** Copies the GIF file at [path] into the Pictures collection. */
    @JvmStatic
    fun saveGif(context: Context, path: String?): PictureInfo? =
        copyInto(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/gif", Environment.DIRECTORY_PICTURES, ".gif")

    /** Copies the video file at [path] into the Movies collection. */
    @JvmStatic
    fun saveVideo(context: Context, path: String?): PictureInfo? =
        copyInto(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", Environment.DIRECTORY_MOVIES, ".mp4")

    /** Adds an already written video file to the video collection. */
    @JvmStatic
    fun insertVideoToCollection(context: Context, path: String?): PictureInfo? = saveVideo(context, path)

    /** Asks the media scanner to index the image file at [path] so the gallery shows it. */
    @JvmStatic
    fun notifyImageToGallery(context: Context, path: String?) {
        if (path.isNullOrEmpty()) return
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /** Duration of the video at [path] in milliseconds, 0 when it cannot be read. */
    @JvmStatic
    fun getVideoTotalTime(path: String?): Long {
        if (path.isNullOrEmpty()) return 0L
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
    }

    private fun copyInto(context: Context, path: String?, collection: Uri, mime: String, dir: String, ext: String): PictureInfo? {
        if (path.isNullOrEmpty()) return null
        val src = File(path)
        if (!src.exists()) return null
        val fileName = src.nameWithoutExtension + ext
        val uri = insert(context, collection, fileName, mime, dir) ?: return null
        context.contentResolver.openOutputStream(uri)?.use { out -> FileInputStream(src).use { it.copyTo(out) } }
        return PictureInfo(path = path, uri = uri, name = fileName, size = src.length())
    }

    private fun insert(context: Context, collection: Uri, fileName: String, mime: String, dir: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, "$dir/$ALBUM")
            }
        }
        return context.contentResolver.insert(collection, values)
    }
}
