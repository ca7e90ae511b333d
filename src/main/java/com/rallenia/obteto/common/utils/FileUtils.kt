package com.rallenia.obteto.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Files of the app's own external storage (pictures and movies, falling back to internal files
 * when no external storage is mounted) and saving bitmaps to files.
 */
object FileUtils {

    @JvmStatic
    fun getImageExternalFilesDir(context: Context, fileName: String): File =
        File(externalDir(context, Environment.DIRECTORY_PICTURES), fileName)

    @JvmStatic
    fun getVideoExternalFilesDir(context: Context, fileName: String): File =
        File(externalDir(context, Environment.DIRECTORY_MOVIES), fileName)

    /** Written from its caller (PublishPictureFragment): a file:// uri of [file], which the app reads itself. */
    @JvmStatic
    fun file2Uri(context: Context, file: File): Uri = Uri.fromFile(file)

    private fun externalDir(context: Context, type: String): File {
        val dir = context.getExternalFilesDir(type) ?: File(context.filesDir, type)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /**
     * Writes [bitmap] to [file]; without a [format] it follows the file's extension (png, webp,
     * else jpeg). Returns whether the file was written.
     */
    @JvmStatic
    @JvmOverloads
    fun saveBitmap(
        file: File,
        bitmap: Bitmap,
        quality: Int = 100,
        format: Bitmap.CompressFormat = formatOf(file)
    ): Boolean {
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { out -> bitmap.compress(format, quality, out) }
        } catch (e: IOException) {
            LogUtils.e("FileUtils", "saveBitmap failed: ${e.message}")
            false
        }
    }

    @JvmStatic
    @JvmOverloads
    fun saveBitmap(
        path: String,
        bitmap: Bitmap,
        quality: Int = 100,
        format: Bitmap.CompressFormat = formatOf(File(path))
    ): Boolean = saveBitmap(File(path), bitmap, quality, format)

    private fun formatOf(file: File): Bitmap.CompressFormat =
        when (file.extension.lowercase()) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }

    // Written from the material Adapter's calls: a file name without its suffix, and the suffix alone.
    fun splitFileName(path: String): String = File(path).nameWithoutExtension

    fun splitFileSuffix(path: String): String = File(path).extension

    /** Written from its callers (the editor's cache clean-up): deletes the file at path if there is one. */
    @JvmStatic
    fun deletedFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.isFile && file.delete()
    }

    // Written from the picture savers' calls: the image type read from the file's header ("jpg", "png", ...), null when it is no image.
    fun getTypeByFile(file: File): String? {
        val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        android.graphics.BitmapFactory.decodeFile(file.absolutePath, bounds)
        return bounds.outMimeType?.substringAfter('/')?.let { if (it == "jpeg") "jpg" else it }
    }
}
