/*
 * Finds the file path of the most recently added image in external media storage and hands it, or
 * null when there are no rows, to the continuation.
 */
package com.ralvifen.editor.image

import android.content.Context
import android.provider.MediaStore
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes only when the permission is granted and the query returns a cursor.
private fun queryLastImagePath(context: Context, result: Continuation<String?>) {
    if (!TrulyPermissionUtil.hasStoragePermission(context)) return
    // Newest first by DATE_ADDED, so only the first row is read.
    val cursor = context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Images.Media.DATA),
        null,
        null,
        MediaStore.Images.Media.DATE_ADDED + " DESC"
    )
    if (cursor != null) {
        if (cursor.moveToFirst()) {
            val filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            // The cursor is closed before resuming, so the caller continues after the release.
            cursor.close()
            result.resume(filePath)
        } else {
            cursor.close()
            result.resume(null)
        }
    }
}
