package com.rallenia.obteto.local.chat.manager;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.md.imlib.model.Conversation;
import com.md.message.HQVoiceMessage;
import com.rallenia.obteto.local.chat.event.actionevent.AudioRecordEvent;
import com.rallenia.obteto.local.chat.imhepler.SendAudioManager;
import com.rallenia.obteto.local.chat.widget.VoiceClickRecordView;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * Records chat voice messages, one at a time for the whole app, and sends each finished recording
 * as an HQVoiceMessage to the conversation it was started for.
 * <p>
 * A recording is started by a press (handleTouch) or by the click-to-record view, and ends with
 * stopRecord, which sends it, or removeVoiceData, which drops it.
 */
public class AudioRecordManager {

    /** Longest recording in seconds; the recorder stops on its own when it is reached. */
    private static final int DURATION_LIMIT = 60;
    /** Recordings shorter than this (ms) are dropped rather than sent. */
    private static final int MIN_DURATION_MS = 1000;
    /** How far (px) a press must move up past the top of the record area to cancel on release. */
    private static final int CANCEL_DISTANCE = 150;

    public interface VoiceSpeakListener {
        void onVoiceSpeak(String url, int duration);
    }

    private static final class Holder {
        private static final AudioRecordManager INSTANCE = new AudioRecordManager();
    }

    public static AudioRecordManager getInstance() {
        return Holder.INSTANCE;
    }

    private View rootView;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private VoiceClickRecordView clickRecordView;
    private VoiceSpeakListener voiceSpeakListener;
    private String pageSource;

    private MediaRecorder recorder;
    private File audioFile;
    private Conversation.ConversationType recordType;
    private String recordTargetId;
    private long startTime;
    private long pausedAt;
    private long pausedTotal;
    private boolean isRecordCancelled;

    private AudioRecordManager() {
    }

    /**
     * Binds the manager to the input area of the open conversation; presses from handleTouch record
     * for this conversation.
     */
    public void attach(View rootView, Conversation.ConversationType conversationType, String targetId) {
        if (this.rootView != rootView) {
            clickRecordView = null;
        }
        this.rootView = rootView;
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    /** The click-to-record view for the attached conversation, built on first use. */
    public VoiceClickRecordView getClickRecordView() {
        if (clickRecordView == null && rootView != null) {
            clickRecordView = new VoiceClickRecordView(rootView.getContext());
        }
        return clickRecordView;
    }

    public void setVoiceSpeakListener(VoiceSpeakListener listener) {
        voiceSpeakListener = listener;
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public int getDurationLimit() {
        return DURATION_LIMIT;
    }

    public void setIsRecordCancelled(boolean cancelled) {
        isRecordCancelled = cancelled;
    }

    /**
     * Press to talk: down starts, moving up past the area marks the recording cancelled (moving
     * back clears it), up sends or drops it, and a cancelled gesture drops it.
     */
    public void handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isRecordCancelled = false;
                startRecord(conversationType, targetId);
                break;
            case MotionEvent.ACTION_MOVE:
                isRecordCancelled = event.getY() < -CANCEL_DISTANCE;
                break;
            case MotionEvent.ACTION_UP:
                if (isRecordCancelled) {
                    removeVoiceData();
                } else {
                    stopRecord();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                removeVoiceData();
                break;
            default:
                break;
        }
    }

    /** Starts a new recording for the conversation; a recording already running is dropped. */
    public void startRecord(Conversation.ConversationType type, String targetId) {
        if (type == null || targetId == null || rootView == null) {
            return;
        }
        removeVoiceData();
        Context context = rootView.getContext();
        File dir = new File(context.getCacheDir(), "voice");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        audioFile = new File(dir, System.currentTimeMillis() + ".aac");
        recordType = type;
        recordTargetId = targetId;
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(16000);
            mediaRecorder.setAudioEncodingBitRate(32000);
            mediaRecorder.setMaxDuration(DURATION_LIMIT * 1000);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            mediaRecorder.release();
            deleteAudioFile();
            return;
        }
        recorder = mediaRecorder;
        startTime = System.currentTimeMillis();
        pausedAt = 0;
        pausedTotal = 0;
        EventBus.getDefault().post(new AudioRecordEvent());
    }

    public void pauseRecord() {
        if (recorder != null && pausedAt == 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            recorder.pause();
            pausedAt = System.currentTimeMillis();
        }
    }

    public void resumRecord() {
        if (recorder != null && pausedAt != 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            recorder.resume();
            pausedTotal += System.currentTimeMillis() - pausedAt;
            pausedAt = 0;
        }
    }

    /** Stops the recording and sends it, unless it was too short to keep. */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        long end = pausedAt != 0 ? pausedAt : System.currentTimeMillis();
        long durationMs = Math.min(end - startTime - pausedTotal, DURATION_LIMIT * 1000L);
        boolean stopped = stopRecorder();
        if (!stopped || durationMs < MIN_DURATION_MS || audioFile == null || !audioFile.exists()) {
            deleteAudioFile();
            return;
        }
        int duration = (int) (durationMs / 1000);
        Uri uri = Uri.fromFile(audioFile);
        // Sent by the app's voice sender, which stores the note first (sending) so the chat shows it; handed to the
        // media send unstored, it reached the other user but never the chat's own list.
        SendAudioManager.INSTANCE.sendAudioMessage(recordType, recordTargetId, HQVoiceMessage.obtain(uri, duration), null, null, null);
        audioFile = null;
        if (voiceSpeakListener != null) {
            voiceSpeakListener.onVoiceSpeak(uri.toString(), duration);
        }
    }

    /** Same as stopRecord: ends the recording and sends it. */
    public void endRecord() {
        stopRecord();
    }

    /** Stops any recording and deletes its file, so nothing is sent. */
    public void removeVoiceData() {
        if (recorder != null) {
            stopRecorder();
        }
        deleteAudioFile();
    }

    /** Drops any recording and lets go of the conversation's views. */
    public void release() {
        removeVoiceData();
        clickRecordView = null;
        rootView = null;
    }

    private boolean stopRecorder() {
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop throws when no valid audio was captured; such a file is not kept.
            stopped = false;
        }
        recorder.release();
        recorder = null;
        pausedAt = 0;
        return stopped;
    }

    private void deleteAudioFile() {
        if (audioFile != null) {
            audioFile.delete();
            audioFile = null;
        }
    }
}
