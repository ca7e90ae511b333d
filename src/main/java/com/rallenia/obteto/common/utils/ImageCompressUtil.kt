/*
 * Shrinks an image file below a byte limit by scaling it to 80% of the previous size again and
 * again and measuring the PNG encoding each time. The final bitmap is then saved to the shared
 * image collection through MediaStore. getImageAbsolutePath turns the inserted content Uri back
 * into a filesystem path, handling document-provider, plain content and file Uris, and the
 * resulting File goes to the caller's callback.
 */
package com.rallenia.obteto.common.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.rallenia.obteto.common.YacBaseApplication
import java.io.ByteArrayOutputStream
import java.io.File

class ImageCompressUtil {

    companion object {

        /**
         * Draws the whole source stretched into a new bitmap of the target size, recycles the
         * source, and writes a PNG encoding into baos so the caller can check its byte size. PNG
         * ignores quality, and a zero width or height makes createBitmap throw.
         */
        private fun generateScaledBmp(
            srcBmp: Bitmap,
            targetWidth: Int,
            targetHeight: Int,
            baos: ByteArrayOutputStream,
            quality: Int
        ): Bitmap {
            val scaledBitmap: Bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(scaledBitmap)
            canvas.drawBitmap(srcBmp, null, Rect(0, 0, scaledBitmap.width, scaledBitmap.height), null)
            if (!srcBmp.isRecycled) srcBmp.recycle()
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, quality, baos)
            return scaledBitmap
        }

        /**
         * Returns the MediaStore data column of the first matching row, or null when there is
         * none; the cursor is closed in finally, and a null uri throws before the query.
         */
        private fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
            var cursor: Cursor? = null
            val column = MediaStore.MediaColumns.DATA
            val projection = arrayOf(column)
            try {
                cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
                return if (cursor != null && cursor.moveToFirst()) {
                    val column_index = cursor.getColumnIndexOrThrow(column)
                    cursor.getString(column_index)
                } else null
            } finally {
                cursor?.close()
            }
        }

        /**
         * Gets the absolute path of an image uri
         *
         * @param imageUri uri
         * @return Absolute path
         */
        private fun getImageAbsolutePath(imageUri: Uri?): String? {
            if (imageUri == null) return null
            val context = YacBaseApplication.context

            if (DocumentsContract.isDocumentUri(context, imageUri)) {

                if (isExternalStorageDocument(imageUri)) {
                    val docId = DocumentsContract.getDocumentId(imageUri)
                    // An id such as "primary:DCIM/a.png" splits into "primary" and "DCIM/a.png",
                    // giving the external storage directory plus "/DCIM/a.png"; other volumes fall
                    // through to null.
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }

                } else if (isDownloadsDocument(imageUri)) {
                    val id = DocumentsContract.getDocumentId(imageUri)
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(id)
                    )
                    return getDataColumn(context, contentUri, null, null)

                } else if (isMediaDocument(imageUri)) {

                    val docId = DocumentsContract.getDocumentId(imageUri)
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    val contentUri = when(type)  {
                        "image"-> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video"-> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio"-> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else-> null
                    }
                    val selection = "_id=?"
                    // An id like "image:42" selects the images collection and the row with _id 42;
                    // any type other than image, video or audio leaves contentUri null.
                    val selectionArgs = arrayOf(split[1])
                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }

            } else {
                if ("content".equals(imageUri.scheme, ignoreCase = true)) {
                    return if (isGooglePhotosUri(imageUri)) {
                        imageUri.lastPathSegment

                    } else {
                        getDataColumn(context, imageUri, null, null)
                    }
                } else if ("file".equals(imageUri.scheme, ignoreCase = true)) {
                    return imageUri.path
                }
            }
            return null
        }


        private fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        private fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        private fun isGooglePhotosUri(uri: Uri): Boolean {
            return "com.google.android.apps.photos.content" == uri.authority
        }

        private fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

        /**
         * Inserts a PNG entry named with the current time, under DCIM on Android 10 and later or
         * at an explicit Pictures path before that. It writes the bitmap at quality 100 and
         * returns a File for the path resolved from the new Uri. An exception, or a failed insert,
         * stream open or path lookup, gives null.
         */
        private fun saveImageFromView(bitmap: Bitmap): File? {
            val fileName = "Obteto_image_${System.currentTimeMillis()}.png"
            try {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")
                } else {
                    contentValues.put(
                        MediaStore.Images.Media.DATA,
                        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName).path
                    )
                }
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/PNG")
                val uri =
                    YacBaseApplication.context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                if (uri != null) {
                    val out = YacBaseApplication.context.contentResolver.openOutputStream(uri)
                    if (out != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                        out.close()
                        val imageAbsolutePath = getImageAbsolutePath(uri)
                        if (imageAbsolutePath != null) {
                            return File(imageAbsolutePath)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * A file already within targetSize goes to the callback unchanged with false; otherwise
         * the callback gets the saved, shrunken copy (or null) with true.
         */
        fun compressBmpFileToTargetSize(file: File, targetSize: Long, fileResult: ((File?, Boolean) -> Unit)) {
            if (file.length() <= targetSize) {
                fileResult.invoke(file, false)
            } else {
                val options = BitmapFactory.Options()
                val srcBmp = BitmapFactory.decodeFile(file.absolutePath, options)
                // Width and height stay doubles, so each 0.8 factor applies to the unrounded value
                // and truncation does not build up.
                var w = options.outWidth * 0.8
                var h = options.outHeight * 0.8
                val baos = ByteArrayOutputStream()
                var bmp = generateScaledBmp(srcBmp, w.toInt(), h.toInt(), baos, 100)
                var i = 0
                // At most 11 more rounds run, so the result is at least 0.8^12 ≈ 0.069 of the
                // original: 4000x3000 can end at 274x206, kept even if still over targetSize.
                while (baos.size() > targetSize && i <= 10) {
                    w *= 0.8
                    h *= 0.8
                    i += 1
                    baos.reset()
                    bmp = generateScaledBmp(bmp, w.toInt(), h.toInt(), baos, 100)
                }
                // The saved file is a fresh PNG encoding of bmp, not the bytes measured in baos.
                fileResult.invoke(saveImageFromView(bmp), true)
            }
        }
    }
}
