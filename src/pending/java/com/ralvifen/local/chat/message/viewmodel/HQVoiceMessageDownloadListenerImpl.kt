/*
 * Fans each download event from HQVoiceDownloadManager out to every registered listener. Listeners
 * are held only through weak references, and a collected one is skipped silently. The manager
 * makes every call on this object while holding its own lock.
 */
package com.ralvifen.local.chat.message.viewmodel

import android.net.Uri
import java.lang.ref.WeakReference
import unnamed.HQVoiceMessageDownloadListener

class HQVoiceMessageDownloadListenerImpl : HQVoiceMessageDownloadListener {

    /**
     * WeakReference compares by identity, so adding the same listener twice keeps two entries and
     * calls it twice; cleared references stay in the set.
     */
    val listenerSet: HashSet<WeakReference<HQVoiceMessageDownloadListener>> by lazy {
        HashSet<WeakReference<HQVoiceMessageDownloadListener>>()
    }

    override fun onError(uri: Uri, error: Throwable?) {
        listenerSet.forEach { weakRef: WeakReference<HQVoiceMessageDownloadListener> ->
            weakRef.get()?.onError(uri, error)
        }
    }

    override fun onCompleted(remoteUri: Uri, localUri: Uri) {
        listenerSet.forEach { weakRef: WeakReference<HQVoiceMessageDownloadListener> ->
            weakRef.get()?.onCompleted(remoteUri, localUri)
        }
    }

    override fun onProgress(uri: Uri, progress: Int) {
        listenerSet.forEach { weakRef: WeakReference<HQVoiceMessageDownloadListener> ->
            weakRef.get()?.onProgress(uri, progress)
        }
    }

    fun addListener(listener: HQVoiceMessageDownloadListener) {
        listenerSet.add(WeakReference(listener))
    }
}
