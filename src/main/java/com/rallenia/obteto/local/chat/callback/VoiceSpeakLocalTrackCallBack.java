/*
 * Single-method callback that receives a voice item's url and audio length.
 */
package com.rallenia.obteto.local.chat.callback;

public interface VoiceSpeakLocalTrackCallBack {
    void onVoiceSpeakClick(String url, int audiolength);
}
