/*
 * Runs the tap-to-record voice panel. startRecording starts AudioRecordManager, plays a Lottie
 * animation and starts a 50 ms timer that updates an "00:SS,TT" clock and, in the last ten
 * seconds, a countdown hint with a vibration. The cancel and send texts stop the recording and
 * report to RecordCallback. stopRecording resets the counters and removes the view from its
 * parent. If the view leaves the window while recording, the recording is cancelled.
 */
package com.ralvifen.local.chat.widget;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvifen.common.utils.LottiePathUtil;
import com.ralvifen.common.utils.VibratorCompat;
import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.manager.AudioRecordManager;
import com.ralvifen.local.view.RecycleLottieAnimatorView;

import io.rong.imlib.model.Conversation;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ResourceUtils;

public class VoiceClickRecordView extends FrameLayout {

    public View recordLayout;
    public TextView timeText, voiceInputHint, backgroundText, backgroundHighlightText, cancelText, sendText;
    public RecycleLottieAnimatorView lottieView;
    public View redPointIcon;
    public Timer timer;
    public TimerTask timerTask;
    public RecordCallback callback;

    /**
     * Guards stopRecording, so repeated stop, cancel or detach calls act only once per recording.
     */
    public boolean recording = false;
    /**
     * Number of 50 ms ticks since the timer started; stopRecording resets it to 0.
     */
    public int tickCount;
    public int recordSeconds = 0;

    public interface RecordCallback {
        void onSend();

        void onCancel();
    }

    public VoiceClickRecordView(Context context) {
        super(context);
        initViews(context);
    }

    public VoiceClickRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VoiceClickRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }



    /**
     * Set as a side effect of formatTime; stopRecording sets it back to 0.
     */
    public int getRecordTimeSecond() {
        return recordSeconds;
    }

    // The timer ticks 20 times per second
    public final String formatTime(int tickCount) {
        // Besides building the text, this updates recordSeconds. Example: tickCount 47 gives 2
        // seconds and 7 ticks, shown as "00:02,07"; at the maximum the tick part is forced to
        // "00".
        int ticks = tickCount % 20;
        recordSeconds = tickCount / 20;
        if (recordSeconds == AudioRecordManager.getInstance().getMaxRecordSeconds()) {
            String second = String.format("%02d", recordSeconds);
            return "00:" + second + "," + "00";
        } else {
            String second = String.format("%02d", recordSeconds);
            String tick = String.format("%02d", ticks);
            return "00:" + second + "," + tick;
        }
    }

    /**
     * Acts only within the last ten seconds and on whole-second ticks. With a maximum of 60, tick
     * 1000 (50 s) shows a countdown of 10 and vibrates. The text change is posted to the UI
     * thread, while the vibration runs on the timer thread.
     */
    public final void showCountdownTips(int tickCount){
        if(recordSeconds >= AudioRecordManager.getInstance().getMaxRecordSeconds() - 10)
            if(tickCount % 20 == 0){
                voiceInputHint.post(() -> {
                    voiceInputHint.setVisibility(VISIBLE);
                    int countdown = AudioRecordManager.getInstance().getMaxRecordSeconds() - recordSeconds;
                    String tips = String.format(ResourceUtils.getString(R.string.message_chat_chat_bottom_voicetips), countdown);
                    voiceInputHint.setText(tips);
                });

                Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                VibratorCompat.INSTANCE.vibrate(vibrator, 60);
            }
    }

    public final void initViews(Context context) {
        // Inflating with this as the root adds the layout's views as children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.rc_ext_voice_click_tab_container, this);

        lottieView = findViewById(R.id.layout_bg);
        timeText = findViewById(R.id.tv_time);
        redPointIcon = findViewById(R.id.icon_red_point);
        voiceInputHint = findViewById(R.id.tv_voice_input);
        backgroundText = findViewById(R.id.tv_bg);
        backgroundHighlightText = findViewById(R.id.tv_bg_h);

        recordLayout = findViewById(R.id.layout_record);
        cancelText = findViewById(R.id.tv_cancel);
        sendText = findViewById(R.id.tv_send);
        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards the recording before stopRecording, which still calls
                // stopRecord; send only stops it.
                AudioRecordManager.getInstance().cancelRecord();
                stopRecording();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        sendText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRecording();
                if (callback != null) {
                    callback.onSend();
                }
            }
        });
    }

    //开始显示录音布局
    public void startRecording(Conversation.ConversationType conversationType, String targetId) {
        // A second call while recording restarts the recorder but keeps the running timer, because
        // startTimer builds one only when timer is null.
        if (!recording) {
            recording = true;
        }
        AudioRecordManager.getInstance().setIdle(false);
        AudioRecordManager.getInstance().startRecord(conversationType, targetId);
        lottieView.setImageAssetsFolder(LottiePathUtil.Companion.getAnimationPath("voice/recording/images"));
        lottieView.setAnimation(LottiePathUtil.Companion.getAnimationPath("voice/recording/speaking.json"));
        lottieView.playAnimation();

        startTimer();

        timeText.setTextColor(getContext().getResources().getColor(R.color.color_0B0B0B, null));
        lottieView.setVisibility(VISIBLE);
        lottieView.post(() -> {
            // Tall enough proportions are left alone; wider ones are capped at 4.4 to 1. For
            // example, 990 by 200 (4.95) becomes 990 by 225.
            if (1F * lottieView.getWidth() / lottieView.getHeight() >= 4.5F){
                lottieView.getLayoutParams().height = (int) (lottieView.getWidth() / 4.4F);
                lottieView.requestLayout();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Detaching mid-recording discards the audio rather than keeping it.
        if(recording){
            AudioRecordManager.getInstance().cancelRecord();
            stopRecording();
        }
    }

    public final void startTimer(){
        if(timer == null){
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    timeText.post(() -> {
                        timeText.setText(formatTime(++tickCount));
                    });
                    showCountdownTips(tickCount);

                    // At the maximum length the timer stops itself and hides the animation and
                    // hint. recording stays true, so stopRecording still runs later and cancels
                    // again, which Timer and TimerTask permit.
                    if (recordSeconds == AudioRecordManager.getInstance().getMaxRecordSeconds()) {
                        timer.cancel();
                        timerTask.cancel();
                        lottieView.post(() -> {
                            lottieView.setVisibility(INVISIBLE);
                            voiceInputHint.setVisibility(INVISIBLE);
                        });
                    }
                }
            };
            // java.util.Timer runs the task on its own background thread, at once and then every
            // 50 ms, so UI changes go through post.
            timer.scheduleAtFixedRate(timerTask,0, 50);
        }
    }

    public void stopRecording() {
        if (recording) {
            AudioRecordManager.getInstance().stopRecord();
            AudioRecordManager.getInstance().setIdle(true);
            recording = false;
            timer.cancel();
            // Nulling timer lets the next startTimer build a fresh Timer; a cancelled Timer cannot
            // be scheduled again.
            timer = null;
            timerTask.cancel();
            timerTask = null;

            tickCount = 0;
            recordSeconds = 0;

            if (getParent() != null) {
                ViewGroup parent = (ViewGroup) getParent();
                // recording is already false here, so the onDetachedFromWindow this removal
                // triggers does not cancel the finished recording.
                parent.removeView(this);
            }
        }
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }
}
