/*
 * Callbacks a voice download reports to its listeners, each carrying the remote Uri.
 */
package com.rallenia.obteto.local.chat.message.viewmodel

import android.net.Uri

interface HQVoiceMessageDownloadListener {

    //下载完成
    fun onDownloadSuccess(remoteUri: Uri, localUri: Uri)

    //下载失败
    fun onDownloadError(uri: Uri, throwable: Throwable?)

    //进度，0-100
    fun onDownloadProgress(uri: Uri, progress: Int)

}
