package com.rallenia.obteto.local.publish.utils

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.local.publish.model.CopiedImageModel
import com.rallenia.obteto.local.publish.model.ImageType
import java.io.File

/**
 * The picked files of the post editor (written from PostPublishImageAdapter's calls): each picked uri or path maps
 * to its local copy with its kind and size.
 */
class FilePicker(private val activity: FragmentActivity) {

    /** Picked uri or path to its local copy, in the order picked. */
    val copiedImagesMap = LinkedHashMap<String, CopiedImageModel>()

    private fun mimeOf(uri: String): String {
        val parsed = Uri.parse(uri)
        if (parsed.scheme == "content") return activity.contentResolver.getType(parsed).orEmpty()
        val ext = (parsed.path ?: uri).substringAfterLast('/').substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext).orEmpty()
    }

    fun isVideo(uri: String): Boolean = mimeOf(uri).startsWith("video/")

    /** The model of a picked file: its local path, kind and pixel size (0 when it cannot be read). */
    fun createCopiedImageModel(uri: String): CopiedImageModel {
        val model = CopiedImageModel()
        model.localPath = Uri.parse(uri).path?.takeIf { Uri.parse(uri).scheme in listOf(null, "file") } ?: uri
        model.url = uri
        val mime = mimeOf(uri)
        model.type = when {
            mime.startsWith("video/") -> ImageType.VIDEO
            mime == "image/gif" -> ImageType.GIF
            else -> ImageType.NORMAL
        }
        if (model.type == ImageType.VIDEO) {
            runCatching {
                MediaMetadataRetriever().apply {
                    setDataSource(model.localPath)
                    model.width = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                    model.height = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
                    release()
                }
            }
        } else {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(model.localPath, bounds)
            model.width = maxOf(bounds.outWidth, 0)
            model.height = maxOf(bounds.outHeight, 0)
        }
        return model
    }

    /** Copies a picked image into the app's cache and returns the model of the copy. */
    fun copyAlbumImageToCache(uri: String): CopiedImageModel {
        val dir = File(activity.cacheDir, "post_publish").apply { mkdirs() }
        val target = File(dir, File(Uri.parse(uri).path ?: uri).name)
        runCatching {
            val parsed = Uri.parse(uri)
            val input = if (parsed.scheme == "content") activity.contentResolver.openInputStream(parsed)
            else File(parsed.path ?: uri).inputStream()
            input?.use { source -> target.outputStream().use { source.copyTo(it) } }
        }
        return createCopiedImageModel(if (target.exists()) target.absolutePath else uri)
    }
}
