/*
 * Implements IAudioManager by forwarding each recording and playback call to the
 * AudioRecordManager and AudioPlayManager singletons. It keeps no state of its own, so any needed
 * call order is whatever those managers require.
 */
package com.rallenia.obteto.local.chat.manager;

import android.content.Context;
import android.net.Uri;

import com.md.imlib.model.Conversation;
import com.rallenia.obteto.yac.aninterface.chat.IAudioManager;

public class AudioManager implements IAudioManager {
    @Override
    public void startRecord(Conversation.ConversationType conversationType, final String targetId) {
        AudioRecordManager.getInstance().startRecord(conversationType, targetId);
    }

    @Override
    public void stopRecordAndSend() {
        AudioRecordManager.getInstance().endRecord();
    }

    @Override
    public void resumeRecord() {
        AudioRecordManager.getInstance().resumRecord();
    }

    @Override
    public void pauseRecord() {
        AudioRecordManager.getInstance().pauseRecord();
    }

    @Override
    public void startPlay(Context context, Uri fileName) {
        // Passes null as the third argument, so this class supplies nothing beyond the context and
        // Uri.
        AudioPlayManager.getInstance().startPlay(context, fileName, null);
    }

    @Override
    public void stopPlay() {
        AudioPlayManager.getInstance().stopPlay();
    }
}
