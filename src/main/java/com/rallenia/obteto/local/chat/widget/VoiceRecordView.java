/*
 * Press-and-hold recording overlay controlled by its host. startRecording plays an entry animation
 * on the first call, loads the speaking Lottie animation and starts a 50 ms timer that updates the
 * elapsed-time text. showDeleteState swaps in a delete animation and recolours the time.
 * stopRecording plays an exit animation and cancels the timer, and the view removes itself from
 * its parent when that animation ends. Its child views are public fields, which
 * RecordViewResetListener reads to restore the layout.
 */
package com.rallenia.obteto.local.chat.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.common.utils.LottiePathUtil;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

import java.util.Timer;
import java.util.TimerTask;

public class VoiceRecordView extends FrameLayout {

    public RecycleLottieAnimatorView animationView;
    public TextView voiceInputText;
    public View voiceIcon;
    public TextView backgroundText;
    public TextView backgroundHighlightText;
    public TextView timeText;
    public View redPointIcon;
    public View recordTipView;
    public View recordLayout;
    /**
     * Keeps the entry animation to one play per session. While it is true a timer exists, and
     * stopRecording relies on that when it cancels the timer.
     */
    public boolean recording = false;

    public Timer timer;
    public TimerTask timerTask;
    /**
     * Counts 50 ms ticks on the UI thread. formatTime derives recordSecond from it.
     */
    public int recordTicks;
    public int recordSecond = 0;

    public VoiceRecordView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VoiceRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoiceRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VoiceRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public int getRecordTimeSecond() {
        return recordSecond;
    }

    /**
     * Prints the seconds and the tick within the second (0 to 19) after a fixed "00:" prefix, so
     * 47 ticks give "00:02,07". Seconds are not carried into minutes, so 1300 ticks give
     * "00:65,00".
     */
    public final String formatTime(int ticks) {
        int tick = ticks % 20;
        int seconds = ticks / 20;
        recordSecond = seconds;
        return "00:" + String.format("%02d", seconds) + "," + String.format("%02d", tick);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.rc_ext_voice_tab_container, this);
        animationView = findViewById(R.id.layout_bg);
        voiceInputText = findViewById(R.id.tv_voice_input);
        voiceIcon = findViewById(R.id.icon_voice);
        timeText = findViewById(R.id.tv_time);
        redPointIcon = findViewById(R.id.icon_red_point);
        backgroundText = findViewById(R.id.tv_bg);
        backgroundHighlightText = findViewById(R.id.tv_bg_h);
        recordTipView = findViewById(R.id.tv_record_tip);
        recordLayout = findViewById(R.id.layout_record);

    }

    /**
     * Only the animation and the time colour change here. The timer keeps running and recording
     * stays true.
     */
    public void showDeleteState() {
        LottiePathUtil.Companion companion = LottiePathUtil.Companion;

        animationView.setImageAssetsFolder(companion.getAnimationPath("voice/pause/images"));
        animationView.setAnimation(companion.getAnimationPath("voice/pause/delete.json"));
        animationView.playAnimation();
        timeText.setTextColor(getContext().getResources().getColor(R.color.color_EE6F43, null));
    }

    public TextView getTvVoiceInput() {
        return voiceInputText;
    }

    /**
     * Fades the voice icon out and fades the animation, input text, time and red dot in over 100
     * ms, after a 150 ms delay. The bar animation is posted so backgroundText has been laid out
     * and its width is known. The bar grows from its left edge (pivot 0,0) while the highlight
     * slides in from one bar-width to the left.
     */
    public final void playEnterAnimation() {
        ObjectAnimator fadeOutAnimator1 = ObjectAnimator.ofFloat(voiceIcon, "alpha", 1.0f, 0.0f);
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(animationView, "alpha", 0.0f, 1.0f);
        ObjectAnimator fadeOutAnimator2 = ObjectAnimator.ofFloat(voiceInputText, "alpha", 0.0f, 1.0f);
        ObjectAnimator fadeOutAnimator3 = ObjectAnimator.ofFloat(timeText, "alpha", 0.0f, 1.0f);
        ObjectAnimator fadeOutAnimator4 = ObjectAnimator.ofFloat(redPointIcon, "alpha", 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100L);
        animatorSet.playTogether(fadeOutAnimator1, fadeInAnimator, fadeOutAnimator2, fadeOutAnimator3, fadeOutAnimator4);
        animatorSet.setStartDelay(150L);
        animatorSet.start();

        backgroundText.setPivotX(0);
        backgroundText.setPivotY(0);
        backgroundText.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(backgroundHighlightText, "translationX", -backgroundText.getWidth(), 0);
                ObjectAnimator scale = ObjectAnimator.ofFloat(backgroundText, "scaleX", 0.0f, 1.0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setInterpolator(new AccelerateInterpolator(2.0f));
                animatorSet.setDuration(200);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Both background texts are revealed when the 200 ms grow starts, if they
                        // were not already visible.
                        if (backgroundText.getVisibility() != VISIBLE) {
                            backgroundHighlightText.setVisibility(VISIBLE);
                            backgroundText.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animatorSet.playTogether(scale, moveAnimator);
                animatorSet.start();
            }
        });
    }

    /**
     * A repeated call while recording, for example after showDeleteState, skips the entry
     * animation. It still reloads and replays the speaking animation and resets the time colour,
     * and the existing timer keeps running.
     */
    public void startRecording() {
        if (!recording) {
            playEnterAnimation();
            recording = true;
        }
        LottiePathUtil.Companion companion = LottiePathUtil.Companion;

        animationView.setImageAssetsFolder(companion.getAnimationPath("voice/recording/images"));
        animationView.setAnimation(companion.getAnimationPath("voice/recording/speaking.json"));
        animationView.playAnimation();

        startTimer();
        timeText.setTextColor(getContext().getResources().getColor(R.color.content_1_p100, null));
    }

    /**
     * Same 50 ms schedule as the click-to-record panel (20 ticks per second), but with no duration
     * limit, so only stopRecording stops it.
     */
    public final void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    timeText.post(() -> {
                        recordTicks++;
                        String timeStr = formatTime(recordTicks);
                        timeText.setText(timeStr);
                    });
                }
            };
            timer.scheduleAtFixedRate(timerTask, 0, 50);
        }
    }

    /**
     * Reverses playEnterAnimation without the start delay. The icon returns, the recording views
     * fade out, and the bar shrinks to its left edge while the highlight slides left by the bar's
     * current width.
     */
    public final void playExitAnimation() {
        ObjectAnimator fadeInAnimator1 = ObjectAnimator.ofFloat(voiceIcon, "alpha", 0.0f, 1.0f);
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(animationView, "alpha", 1.0f, 0.0f);
        ObjectAnimator fadeInAnimator2 = ObjectAnimator.ofFloat(voiceInputText, "alpha", 1.0f, 0.0f);
        ObjectAnimator fadeInAnimator3 = ObjectAnimator.ofFloat(timeText, "alpha", 1.0f, 0.0f);
        ObjectAnimator fadeInAnimator4 = ObjectAnimator.ofFloat(redPointIcon, "alpha", 1.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100L);
        animatorSet.playTogether(fadeInAnimator1, fadeOutAnimator, fadeInAnimator2, fadeInAnimator3, fadeInAnimator4);
        animatorSet.start();

        backgroundText.setPivotX(0);
        backgroundText.setPivotY(0);
        ObjectAnimator scale = ObjectAnimator.ofFloat(backgroundText, "scaleX", 1.0f, 0.0f);
        ObjectAnimator moveAnimator2 = ObjectAnimator.ofFloat(backgroundHighlightText, "translationX", 0, -backgroundText.getWidth());

        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(scale, moveAnimator2);
        animatorSet2.setInterpolator(new AccelerateInterpolator());
        animatorSet2.setDuration(200);
        animatorSet2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // 移除自己
                final ViewGroup parent = (ViewGroup) getParent();
                // Removal waits for the end of the 200 ms shrink, so the exit animation plays
                // while the view is still attached. A view that is already detached is left alone.
                if (parent != null) {
                    parent.removeView(VoiceRecordView.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet2.start();
    }

    /**
     * The timer is cancelled right away while the exit animation is still running, and the view
     * removes itself when that animation ends. Nulling the timer lets the next startRecording
     * create a new one.
     */
    public void stopRecording() {
        if (recording) {
            playExitAnimation();
            recording = false;

            timer.cancel();
            timer = null;
            timerTask.cancel();
            timerTask = null;

            recordTicks = 0;
            recordSecond = 0;
        }
    }

}
