/*
 * Shows the recording overlay for a voice message: a Lottie background, a running time label and
 * two stacked hint texts. startRecording plays the enter animation once per session, switches the
 * Lottie asset to the speaking clip and starts a Timer that ticks every 50 ms. showPauseState
 * switches to the pause clip without stopping that timer. Each tick runs on the Timer thread but
 * posts the counter update and text change to the UI thread through timeText. stopRecording acts
 * only after a start: it plays the exit animation, which removes this view from its parent when
 * done, and resets the timer and counters.
 */
package com.ralvifen.local.chat.widget;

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

import com.ralvifen.common.utils.LottiePathUtil;
import com.ralvifen.local.chat.R;
import com.ralvifen.local.view.RecycleLottieAnimatorView;

import java.util.Timer;
import java.util.TimerTask;

public class VoiceRecordView extends FrameLayout {

    public RecycleLottieAnimatorView bgAnimation;
    public View voiceIcon;
    public TextView timeText;
    public View redPointIcon;
    public TextView bgText;
    public TextView bgHighlightText;
    public TextView tvVoiceInput;
    public View recordTip;
    public View recordLayout;
    /**
     * Set by startRecording and cleared by stopRecording. It keeps the enter animation from
     * replaying when recording resumes, and it makes stopRecording do nothing before any start.
     */
    public boolean recordStarted = false;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Count of 50 ms timer ticks. Only the UI thread changes it, inside the posted runnable, and
     * stopRecording sets it back to 0.
     */
    public int elapsedTicks;
    /**
     * Whole seconds recorded. formatElapsed refreshes it as a side effect on each tick, and
     * getRecordTimeSecond reads it.
     */
    public int recordTimeSecond = 0;

    public VoiceRecordView(Context context) {
        super(context);
        initViews(context);
    }

    public VoiceRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VoiceRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * All three constructors call this, so the child view fields are set before any other method
     * can run. Each lookup expects its id to exist in the inflated layout.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.rc_ext_voice_tab_container, this);

        bgAnimation = findViewById(R.id.layout_bg);
        tvVoiceInput = findViewById(R.id.tv_voice_input);
        voiceIcon = findViewById(R.id.icon_voice);
        timeText = findViewById(R.id.tv_time);
        redPointIcon = findViewById(R.id.icon_red_point);
        bgText = findViewById(R.id.tv_bg);
        bgHighlightText = findViewById(R.id.tv_bg_h);
        recordTip = findViewById(R.id.tv_record_tip);
        recordLayout = findViewById(R.id.layout_record);
    }

    /**
     * Only the Lottie asset and the time colour change here. The Timer keeps ticking until
     * stopRecording cancels it.
     */
    public void showPauseState() {
        bgAnimation.setImageAssetsFolder(LottiePathUtil.Companion.getAnimationPath("voice/pause/images"));
        bgAnimation.setAnimation(LottiePathUtil.Companion.getAnimationPath("voice/pause/delete.json"));
        bgAnimation.play();
        timeText.setTextColor(getContext().getResources().getColor(R.color.color_EE6F43, null));
    }

    public int getRecordTimeSecond() {
        return recordTimeSecond;
    }

    public TextView getTvVoiceInput() {
        return tvVoiceInput;
    }

    /**
     * The icon fades out while the background, input label, time and red dot fade in, all over 100
     * ms after a 150 ms delay.
     */
    public final void playEnterAnimation() {
        ObjectAnimator voiceIconAlpha = ObjectAnimator.ofFloat(voiceIcon, "alpha", 1f, 0f);
        ObjectAnimator bgAnimAlpha = ObjectAnimator.ofFloat(bgAnimation, "alpha", 0f, 1f);
        ObjectAnimator tvVoiceInputAlpha = ObjectAnimator.ofFloat(tvVoiceInput, "alpha", 0f, 1f);
        ObjectAnimator timeTextAlpha = ObjectAnimator.ofFloat(timeText, "alpha", 0f, 1f);
        ObjectAnimator redPointAlpha = ObjectAnimator.ofFloat(redPointIcon, "alpha", 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(100);
        set.playTogether(voiceIconAlpha, bgAnimAlpha, tvVoiceInputAlpha, timeTextAlpha, redPointAlpha);
        set.setStartDelay(150);
        set.start();

        // A pivot of 0 makes the scaleX growth start from the left edge. This matches the
        // highlight text, which slides in from one bgText width to the left.
        bgText.setPivotX(0);
        bgText.setPivotY(0);
        //必须post之后才能获取到bgText的width
        bgText.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator hAnim = ObjectAnimator.ofFloat(bgHighlightText, "translationX", -bgText.getWidth(), 0f);
                ObjectAnimator nAnim = ObjectAnimator.ofFloat(bgText, "scaleX", 0f, 1f);
                AnimatorSet hNSet = new AnimatorSet();
                hNSet.setInterpolator(new AccelerateInterpolator(2));
                hNSet.setDuration(200);
                hNSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Both texts are made visible only when the animation starts, so they do
                        // not appear at full width before the scale begins.
                        if (bgText.getVisibility() != VISIBLE) {
                            bgHighlightText.setVisibility(VISIBLE);
                            bgText.setVisibility(VISIBLE);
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
                hNSet.playTogether(nAnim, hAnim);
                hNSet.start();
            }
        });
    }

    public void startRecording() {
        if (!recordStarted) {
            playEnterAnimation();
            recordStarted = true;
        }
        bgAnimation.setImageAssetsFolder(LottiePathUtil.Companion.getAnimationPath("voice/recording/images"));
        bgAnimation.setAnimation(LottiePathUtil.Companion.getAnimationPath("voice/recording/speaking.json"));
        bgAnimation.play();
        // startTimer does nothing if a Timer already exists, so resuming after showPauseState
        // keeps the tick count going instead of starting a second timer.
        startTimer();
        timeText.setTextColor(getContext().getResources().getColor(R.color.color_0B0B0B, null));
    }

    public final void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timerTask = new RecordTickTask();
            // A zero initial delay and a 50 ms period give 20 ticks per second, which
            // formatElapsed relies on.
            timer.scheduleAtFixedRate(timerTask, 0, 50);
        }
    }

    /**
     * Mirrors playEnterAnimation without the start delay. bgText is already laid out here, so its
     * width is read directly instead of after a post.
     */
    public final void playExitAnimation() {
        ObjectAnimator voiceIconAlpha = ObjectAnimator.ofFloat(voiceIcon, "alpha", 0f, 1f);
        ObjectAnimator bgAnimAlpha = ObjectAnimator.ofFloat(bgAnimation, "alpha", 1f, 0f);
        ObjectAnimator tvVoiceInputAlpha = ObjectAnimator.ofFloat(tvVoiceInput, "alpha", 1f, 0f);
        ObjectAnimator timeTextAlpha = ObjectAnimator.ofFloat(timeText, "alpha", 1f, 0f);
        ObjectAnimator redPointAlpha = ObjectAnimator.ofFloat(redPointIcon, "alpha", 1f, 0f);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(100);
        set.playTogether(voiceIconAlpha, bgAnimAlpha, tvVoiceInputAlpha, timeTextAlpha, redPointAlpha);
        set.start();

        bgText.setPivotX(0);
        bgText.setPivotY(0);
        ObjectAnimator nAnim = ObjectAnimator.ofFloat(bgText, "scaleX", 1f, 0f);
        ObjectAnimator hAnim = ObjectAnimator.ofFloat(bgHighlightText, "translationX", 0f, -bgText.getWidth());
        AnimatorSet hNSet = new AnimatorSet();
        hNSet.playTogether(nAnim, hAnim);
        hNSet.setInterpolator(new AccelerateInterpolator());
        hNSet.setDuration(200);
        hNSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The getParent check skips the removal when the view is already detached. Showing
                // the view again needs the caller to add it back.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(VoiceRecordView.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        hNSet.start();
    }

    public void stopRecording() {
        if (recordStarted) {
            playExitAnimation();
            recordStarted = false;
            // timer is non-null here because startRecording always runs startTimer after setting
            // recordStarted.
            timer.cancel();
            timer = null;
            timerTask.cancel();
            timerTask = null;
            elapsedTicks = 0;
            recordTimeSecond = 0;
        }
    }

    /**
     * ticks / 20 gives whole seconds and ticks % 20 gives the remaining twentieths of a second,
     * both padded to two digits. For example, 47 ticks gives second 2 and remainder 7, so the text
     * is 00:02,07.
     */
    public final String formatElapsed(int ticks) {
        int millis = ticks % 20;
        int second = ticks / 20;
        this.recordTimeSecond = second;
        return "00:" + String.format("%02d", second) + "," + String.format("%02d", millis);
    }

    private class RecordTickTask extends TimerTask {
        @Override
        public void run() {
            // The increment and the format are posted to the UI thread, so elapsedTicks and the
            // text are only changed there.
            timeText.post(() -> timeText.setText(formatElapsed(++elapsedTicks)));
        }

    }
}
