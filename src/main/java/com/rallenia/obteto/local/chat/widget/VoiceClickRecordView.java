/*
 * Tap-to-record voice panel. startRecording starts AudioRecordManager, plays a Lottie animation
 * and starts a 50 ms timer. The cancel button, the send button or detaching from the window end
 * the session through stopRecording, which stops the manager, resets the counters and removes the
 * view from its parent. Each timer tick is posted to the UI thread, which counts recordTicks and
 * derives recordSecond in formatTime. The timer thread then compares recordSecond with the
 * manager's duration limit to warn in the final seconds and to stop ticking at the limit.
 * RecordCallback reports the chosen button after recording has stopped.
 */
package com.rallenia.obteto.local.chat.widget;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.md.imlib.model.Conversation;
import com.rallenia.obteto.common.utils.LottiePathUtil;
import com.rallenia.obteto.common.utils.NumberUtilKt;
import com.rallenia.obteto.common.utils.VibratorCompat;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.manager.AudioRecordManager;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.news.util.Util;

import java.util.Timer;
import java.util.TimerTask;

public class VoiceClickRecordView extends FrameLayout {

    public RecordCallback callback;
    public RecycleLottieAnimatorView animationView;
    public TextView voiceInputText;
    public TextView backgroundText;
    public TextView backgroundHighlightText;
    public TextView timeText;
    public TextView cancelText;
    public TextView sendText;
    public View redPointIcon;
    public View recordLayout;
    /**
     * Set by startRecording and cleared by stopRecording. While it is false, stopRecording and
     * onDetachedFromWindow do nothing.
     */
    public boolean recording = false;

    public Timer timer;
    public TimerTask timerTask;
    /**
     * Counts 50 ms timer ticks, so 20 ticks make one second. It is changed on the UI thread and
     * reset to 0 by stopRecording.
     */
    public int recordTicks;
    public int recordSecond = 0;

    /**
     * Number of seconds before the manager's duration limit at which the remaining-time tip and
     * vibration begin.
     */
    public final int limitWarnSeconds = 10;

    public VoiceClickRecordView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VoiceClickRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoiceClickRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VoiceClickRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public int getRecordTimeSecond() {
        return recordSecond;
    }

    /**
     * Splits the tick count into minutes, seconds and a two-digit fraction, and stores the whole
     * seconds in recordSecond as a side effect. For 27 ticks: tick is 7, seconds is 1,
     * centiseconds is 350 and it prints as 35, giving "00:01,35". From 1200 ticks (60 s) on, the
     * text stays "01:00".
     */
    public final String formatTime(int ticks) {
        int tick = ticks % 20;
        int seconds = ticks / 20;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        int centiseconds = tick * 50;

        recordSecond = ticks / 20;

        if (recordSecond >= 60) {
            return "01:00";
        }
        return String.format("%02d:%02d,%02d", minutes, seconds, centiseconds / 10);
    }

    /**
     * Runs on the timer thread. Once recordSecond reaches the limit minus limitWarnSeconds (50 for
     * a 60-second limit), it acts only on whole-second ticks (ticks divisible by 20), posting the
     * tip to the UI thread and vibrating each time.
     */
    public final void checkTimeLimit(int ticks) {
        if (recordSecond >= AudioRecordManager.getInstance().getDurationLimit() - limitWarnSeconds) {
            if (ticks % 20 == 0) {
                voiceInputText.post(this::showVoiceTips);
                Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                VibratorCompat.INSTANCE.vibrate(vibrator, 60);
            }
        }
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.rc_ext_voice_click_tab_container, this);
        animationView = findViewById(R.id.layout_bg);
        timeText = findViewById(R.id.tv_time);
        redPointIcon = findViewById(R.id.icon_red_point);
        voiceInputText = findViewById(R.id.tv_voice_input);
        backgroundText = findViewById(R.id.tv_bg);
        backgroundHighlightText = findViewById(R.id.tv_bg_h);
        recordLayout = findViewById(R.id.layout_record);
        cancelText = findViewById(R.id.tv_cancel);
        sendText = findViewById(R.id.tv_send);

        // Cancel discards the recorded voice data before stopping and then notifies the callback.
        // Send stops without discarding.
        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioRecordManager.getInstance().removeVoiceData();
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

    public final void showVoiceTips() {
        voiceInputText.setVisibility(VISIBLE);
        voiceInputText.setText(
                String.format(
                        Util.getString(R.string.message_chat_chat_bottom_voicetips),
                        NumberUtilKt.formatLimit(AudioRecordManager.getInstance().getDurationLimit() - recordSecond, 999, "")));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window mid-recording discards the data like cancel, but no callback is
        // notified.
        if (recording) {
            AudioRecordManager.getInstance().removeVoiceData();
            stopRecording();
        }
    }

    /**
     * When the animation is 4.5 or more times wider than tall, its height is set to width / 4.4.
     * For 900 x 180 the ratio is 5, so the height becomes 204. It needs measured sizes, which is
     * why startRecording posts it.
     */
    public final void adjustAnimationHeight() {
        float ratio = 1f * animationView.getWidth() / animationView.getHeight();
        if (ratio >= 4.5f) {
            animationView.getLayoutParams().height = (int)(animationView.getWidth() / 4.4f);
            animationView.requestLayout();
        }
    }

    public void startRecording(Conversation.ConversationType type, String targetId) {
        if (!recording) {
            recording = true;
        }
        AudioRecordManager.getInstance().setIsRecordCancelled(false);
        AudioRecordManager.getInstance().startRecord(type, targetId);
        LottiePathUtil.Companion companion = LottiePathUtil.Companion;

        animationView.setImageAssetsFolder(companion.getAnimationPath("voice/recording/images"));
        animationView.setAnimation(companion.getAnimationPath("voice/recording/speaking.json"));
        animationView.playAnimation();
        // startTimer does nothing while a timer exists, so repeated starts do not add a second
        // tick source.
        startTimer();
        timeText.setTextColor(getContext().getResources().getColor(R.color.content_1_p100, null));
        animationView.setVisibility(VISIBLE);
        animationView.post(this::adjustAnimationHeight);
    }

    public final void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The count and text change on the UI thread, while checkTimeLimit and the
                    // limit check below run on the timer thread with the counters as the UI thread
                    // last wrote them.
                    timeText.post(() -> {
                        recordTicks++;
                        String timeStr = formatTime(recordTicks);
                        timeText.setText(timeStr);
                    });
                    checkTimeLimit(recordTicks);

                    // At exactly the duration limit, ticking stops and the animation and tip are
                    // hidden. The timer fields stay set until stopRecording clears them.
                    if (recordSecond == AudioRecordManager.getInstance().getDurationLimit()) {
                        timer.cancel();
                        timerTask.cancel();
                        animationView.post(() -> {
                            animationView.setVisibility(INVISIBLE);
                            voiceInputText.setVisibility(INVISIBLE);
                        });
                    }
                }
            };
            // The task fires at once and then every 50 ms, giving 20 ticks per second, which is
            // why the tick arithmetic divides by 20.
            timer.scheduleAtFixedRate(timerTask, 0, 50);
        }
    }

    public void stopRecording() {
        if (recording) {
            AudioRecordManager.getInstance().stopRecord();
            AudioRecordManager.getInstance().setIsRecordCancelled(true);
            recording = false;

            // Timer and task are nulled so the next startTimer builds new ones, because a
            // cancelled Timer cannot be scheduled again.
            timer.cancel();
            timer = null;
            timerTask.cancel();
            timerTask = null;

            recordTicks = 0;
            recordSecond = 0;

            // 移除自己
            final ViewGroup parent = (ViewGroup) getParent();
            // The removal is posted to the parent's queue, so it runs after the current click or
            // detach handling has returned.
            if (parent != null) {
                parent.post(() -> parent.removeView(this));
            }
        }
    }

    public void setCallback(RecordCallback cb) {
        callback = cb;
    }

    /**
     * Implemented by the host to learn which button ended the recording. Both methods are called
     * from click handlers after stopRecording has run.
     */
    public interface RecordCallback {

        void onSend();

        void onCancel();

    }

}
