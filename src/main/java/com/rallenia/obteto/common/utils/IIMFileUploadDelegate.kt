/*
 * Callback-based contract for uploading a file or a video with an optional thumbnail, and for
 * cancelling an upload. Every callback receives the local Uri first, identifying which upload it
 * concerns.
 */
package com.rallenia.obteto.common.utils

import android.net.Uri

interface IIMFileUploadDelegate {
    fun uploadFile(
        localPath: Uri,
        onSuccess: (Uri, Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit,
        onProgress: (Uri, Int, Int) -> Unit,
        onCanceled: (Uri) -> Unit
    )

    fun uploadVideoWithThumbnail(
        localPath: Uri,
        thumbnailPath: Uri?,
        onSuccess: (Uri, Uri, Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit,
        onProgress: (Uri, Int, Int) -> Unit,
        onCanceled: (Uri) -> Unit
    )

    fun cancelUpload(
        localPath: Uri,
        onSuccess: (Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit,
    )
}
