/*
 * Callbacks for audio playback events, each receiving the affected audio's Uri.
 */
package com.rallenia.obteto.local.chat.manager;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
