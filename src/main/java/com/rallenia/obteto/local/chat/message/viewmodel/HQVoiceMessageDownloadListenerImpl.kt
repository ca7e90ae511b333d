/*
 * Fans each download callback out to every registered listener whose weak reference still
 * resolves, so being registered does not keep a listener from being collected; collected listeners
 * are skipped silently when events arrive.
 */
package com.rallenia.obteto.local.chat.message.viewmodel

import android.net.Uri
import java.lang.ref.WeakReference
import java.util.HashSet

internal class HQVoiceMessageDownloadListenerImpl : HQVoiceMessageDownloadListener {

    private val listenerSet by lazy { HashSet<WeakReference<HQVoiceMessageDownloadListener>>() }

    fun addListener(listener: HQVoiceMessageDownloadListener) {
        // WeakReference does not override equals, so registering the same listener twice stores
        // two entries and it then hears each event twice.
        listenerSet.add(WeakReference(listener))
    }

    fun removeListener(listener: HQVoiceMessageDownloadListener) {
        // WeakReference compares by identity, so match on the referenced listener
        listenerSet.removeAll { it.get() === listener }
    }

    override fun onDownloadError(uri: Uri, throwable: Throwable?) {
        listenerSet.forEach {
            it.get()?.onDownloadError(uri, throwable)
        }
    }

    override fun onDownloadProgress(uri: Uri, progress: Int) {
        listenerSet.forEach {
            it.get()?.onDownloadProgress(uri, progress)
        }
    }

    override fun onDownloadSuccess(remoteUri: Uri, localUri: Uri) {
        listenerSet.forEach {
            it.get()?.onDownloadSuccess(remoteUri, localUri)
        }
    }

}
