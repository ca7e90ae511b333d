/*
 * Shows a full-screen, transparent, non-focusable overlay in which a copy of the input text grows
 * and shakes, then flies into the chat list. startShake vibrates and posts startPlaying, which
 * records the text view's size and runs the show animation. That animation fades the real input's
 * text out, fades the copy in and moves it from the input field to just above a mock send button
 * placed over anchorView. When it ends, the 4000 ms timer grows the text size and switches between
 * three endless rotation animators. onPaused shrinks and freezes the copy, onResumed grows it back
 * and resumes, and attachChildListener flies it onto the next attached RecyclerView child before
 * dismissing; status and the recorded sizes link these steps.
 */
package com.rallenia.obteto.local.chat.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.utils.DensityUtil;
import com.rallenia.obteto.common.utils.VibratorCompat;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.BigTextStyle;
import com.rallenia.obteto.common.utils.ScreenUtils;

/**
 * 文字震动全局控制
 */
public class TextShakeDialog extends Dialog {

    /**
     * The three rotation animators run one at a time, because onTimerUpdate cancels the previous
     * one before starting the next; pauseAnimations and the restore listener rely on this when
     * they pick one with an else-if chain.
     */
    private ObjectAnimator rotateSlowAnimator;
    private ObjectAnimator rotateFastAnimator;
    private AnimatorSet resetAnimatorSet;
    private AnimatorSet restoreAnimatorSet;
    /**
     * Drives the growth phase: its animated value from 15 to 60 becomes the text size, and its
     * play time chooses which rotation animator runs.
     */
    private ValueAnimator timerAnimator;

    /**
     * Size of shakeText captured in startPlaying before any growth; the reset animation shrinks
     * back to it.
     */
    private int initialWidth;
    private int initialHeight;
    /**
     * Size of shakeLayout read on the latest timer frame; the restore animation grows shakeText
     * back to these values.
     */
    private int shakeWidth;
    private int shakeHeight;
    /**
     * Last size applied by the timer and returned by getTextSize; it stays 0 if the timer never
     * produced a frame.
     */
    private float textSize = 0;
    /**
     * Set when restoreAnimatorSet is cancelled, so that the end callback, which an Animator cancel
     * also fires, skips restoring the text and resuming rotation.
     */
    private boolean cancelled;


    private View sendMockView;
    private TextView tipsView;
    private RelativeLayout shakeLayout;
    private StrokeTextView shakeText;
    private AnimatorSet showAnimatorSet;
    private ObjectAnimator rotateMediumAnimator;
    /**
     * STOP until startPlaying runs; onPaused and onResumed check it so each acts once per switch
     * into or out of PAUSE.
     */
    private Status status = Status.STOP;
    private final View anchorView;
    private final EditText inputEditText;
    /**
     * Read once at construction, so later edits in inputEditText do not reach the shaken copy.
     */
    private final String originalText;
    /**
     * Set by onTimerUpdate: NORMAL before 2000 ms of growth, MIDDLE up to 3000 ms, BOLD after
     * that.
     */
    private BigTextStyle textStyle = BigTextStyle.NORMAL;

    /**
     * Pixel gap from DensityUtil.dp2px(22), used inside the input's right edge and above the mock
     * send button.
     */
    private final float margin = DensityUtil.dp2px(22);
    private final RecyclerView recyclerView;

    /**
     * anchorView may be null, in which case the mock send button keeps its layout position;
     * inputEditText is read here, so it must not be null.
     */
    public TextShakeDialog(@NonNull Context context, View anchorView, EditText inputEditText, RecyclerView recyclerView) {
        super(context);
        this.anchorView = anchorView;
        this.inputEditText = inputEditText;
        this.originalText = inputEditText.getText().toString();
        this.recyclerView = recyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_text_shake);
        // A transparent background, no decor padding and a full-size window let the views be
        // placed with coordinates taken from getLocationOnScreen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tipsView = findViewById(R.id.tv_tips);
        shakeLayout = findViewById(R.id.layout_shake);
        shakeText = findViewById(R.id.tv_shake);
        sendMockView = findViewById(R.id.btn_send_mock);
        shakeText.setText(originalText);
        // 15 is the starting size: it matches the timer's first value and the size the reset
        // animation returns to.
        shakeText.setTextSize(15);

        // Let the underlying window keep input focus
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (anchorView != null) {
            positionSendButton(anchorView);
        }
        // Built after the views are found because the animators target shakeLayout; dismiss
        // null-checks them for the case where onCreate has not run.
        initAnimators();
    }

    private void initAnimators() {

        // Periods are 200, 150 and 100 ms for the fast, medium and slow fields respectively, and
        // each repeats until it is cancelled or paused.
        rotateFastAnimator = createShakeAnimator(shakeLayout, 1f, 200);
        rotateFastAnimator.setRepeatCount(ValueAnimator.INFINITE);

        rotateMediumAnimator = createShakeAnimator(shakeLayout, 1f, 150);
        rotateMediumAnimator.setRepeatCount(ValueAnimator.INFINITE);

        rotateSlowAnimator = createShakeAnimator(shakeLayout, 1f, 100);
        rotateSlowAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // With ValueAnimator's default accelerate-decelerate interpolator the size is not linear
        // in time; at the 2000 ms midpoint it is 15 + 45 * 0.5 = 37.5.
        timerAnimator = ValueAnimator.ofFloat(15, 60).setDuration(4000);
        timerAnimator.addUpdateListener(this::onTimerUpdate);
    }

    /**
     * 摇一摇震动动画
     *
     * @param view      view
     * @param angle     一般为1，旋转角度
     * @param duration  保持angle旋转角度的时间
     * @return          ObjectAnimator
     */
    private ObjectAnimator createShakeAnimator(View view, float angle, long duration) {
        // CycleInterpolator(1) drives the fraction through one sine cycle (0, 1, 0, -1, 0) per
        // duration, so each repeat is one back-and-forth swing about the view's pivot that starts
        // and ends at +angle degrees.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(View.ROTATION,
                        Keyframe.ofFloat(0f, angle),
                        Keyframe.ofFloat(1f, -angle))
        ).setDuration(duration);
        objectAnimator1.setInterpolator(new CycleInterpolator(1));
        return objectAnimator1;
    }

    /**
     * Puts the mock send button where anchorView is on screen, so the shaken text's target lines
     * up with that view.
     */
    private void positionSendButton(View anchorView) {
        int[] position = new int[2];
        anchorView.getLocationOnScreen(position);
        sendMockView.setX(position[0]);
        // Screen coordinates are shifted by ScreenUtils.getStatusBarHeight so they line up with this dialog's own
        // coordinate space.
        sendMockView.setY(position[1] - ScreenUtils.getStatusBarHeight(getContext()));
    }

    private void playShowAnimation() {
        int[] position = new int[2];
        inputEditText.getLocationOnScreen(position);
        // Start position: the layout's right edge sits margin px inside the input's right edge,
        // and its top is level with the input's top.
        shakeLayout.setX(position[0] + inputEditText.getWidth() - shakeLayout.getWidth() - margin);
        shakeLayout.setY(position[1] - ScreenUtils.getStatusBarHeight(getContext()));

        float fromDx = shakeLayout.getX();
        float fromDy = shakeLayout.getY();
        // Target: the layout's right edge at the send button's horizontal centre and its bottom
        // margin px above the button. For example, send x 900, width 100 and layout width 300 give
        // toDx = 650, so the right edge lands at 950.
        float toDx = sendMockView.getX() - shakeLayout.getWidth() + sendMockView.getWidth() / 2f;
        float toDy = sendMockView.getY() - shakeLayout.getHeight() - margin;

        // The vertical move takes 150 ms against 300 ms for the horizontal one, so the text
        // reaches its height before it finishes sliding sideways.
        ValueAnimator moveVerticalAnimator = ValueAnimator.ofFloat(fromDy, toDy).setDuration(150);
        moveVerticalAnimator.addUpdateListener(this::onPositionYUpdate);

        ValueAnimator moveHorizontalAnimator = ValueAnimator.ofFloat(fromDx, toDx).setDuration(300);
        moveHorizontalAnimator.addUpdateListener(this::onPositionXUpdate);

        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(shakeLayout, "alpha", 0f, 0.1f, 0.2f, 0.5f, 1f).setDuration(500);

        // Fades the real input's text to a fully transparent colour while the copy fades in, so
        // only the copy is visible.
        ValueAnimator fadeColorAnimator = ValueAnimator.ofArgb(0x990B0B0B, 0x330B0B0B, 0x0D0B0B0B, 0x00FFFFFF).setDuration(200);
        fadeColorAnimator.addUpdateListener(this::onShowColorUpdate);

        showAnimatorSet = new AnimatorSet();
        showAnimatorSet.play(fadeColorAnimator);
        showAnimatorSet.play(showAnimator);
        // Both fades start at time 0; the two moves start together 200 ms later.
        showAnimatorSet.play(moveHorizontalAnimator).with(moveVerticalAnimator).after(200);
        showAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                inputEditText.setCursorVisible(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // startPlaying sets PLAYING immediately after starting this set, so a normal end
                // starts the growth timer.
                if (status == Status.PLAYING) {
                    timerAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        showAnimatorSet.start();
    }

    private void onShowColorUpdate(ValueAnimator valueAnimator) {
        inputEditText.setTextColor((int) valueAnimator.getAnimatedValue());
    }

    private void onPositionXUpdate(ValueAnimator valueAnimator) {
        shakeLayout.setX((Float) valueAnimator.getAnimatedValue());
    }

    private void onPositionYUpdate(ValueAnimator valueAnimator) {
        shakeLayout.setY((Float) valueAnimator.getAnimatedValue());
        shakeLayout.requestLayout();
    }

    private void playRestoreAnimation() {
        // The text stays empty while the box resizes and is put back at the grown size in the end
        // callback.
        shakeText.setText("");

        restoreAnimatorSet = new AnimatorSet();
        restoreAnimatorSet.setDuration(200);

        // Grows shakeText from its starting size to the shakeLayout size recorded on the last
        // timer frame.
        ValueAnimator restoreHeightAnimator = ValueAnimator.ofInt(initialHeight, shakeHeight).setDuration(200);
        restoreHeightAnimator.addUpdateListener(this::onRestoreHeightUpdate);

        ValueAnimator restoreWidthAnimator = ValueAnimator.ofInt(initialWidth, shakeWidth).setDuration(200);
        restoreWidthAnimator.addUpdateListener(this::onRestoreWidthUpdate);

        ObjectAnimator animator = ObjectAnimator.ofFloat(shakeLayout, "alpha", 0.5f, 1f).setDuration(200);

        restoreAnimatorSet.playTogether(restoreWidthAnimator, restoreHeightAnimator, animator);
        restoreAnimatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to WRAP_CONTENT so that later text size changes set the size again, rather
                // than the fixed animated values.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shakeText.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                shakeText.setLayoutParams(layoutParams);
                updatePivot();

                if (!cancelled) {
                    shakeText.setText(originalText);
                    shakeText.setTextSize(textSize);

                    // Only the animator paused by pauseAnimations is both running and paused; it
                    // and the timer continue from where they stopped.
                    if (rotateFastAnimator.isRunning() && rotateFastAnimator.isPaused()) {
                        rotateFastAnimator.resume();
                        timerAnimator.resume();
                    } else if (rotateMediumAnimator.isRunning() && rotateMediumAnimator.isPaused()) {
                        rotateMediumAnimator.resume();
                        timerAnimator.resume();
                    } else if (rotateSlowAnimator.isRunning() && rotateSlowAnimator.isPaused()) {
                        rotateSlowAnimator.resume();
                        timerAnimator.resume();
                    }
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                // Only the reset animation's end callback sets it VISIBLE again.
                shakeLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        restoreAnimatorSet.start();
    }

    private void startPlaying() {
        // Read after layout, which is why startShake posts this call; these are the sizes the
        // reset animation returns to.
        initialHeight = shakeText.getHeight();
        initialWidth = shakeText.getWidth();
        playShowAnimation();
        status = Status.PLAYING;
    }

    private void onRestoreWidthUpdate(ValueAnimator valueAnimator) {
        // No requestLayout here; the height listener requests layout on the same frames.
        shakeText.getLayoutParams().width = (int) valueAnimator.getAnimatedValue();

    }

    private void onRestoreHeightUpdate(ValueAnimator valueAnimator) {
        shakeText.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
        shakeText.requestLayout();

    }

    private void playResetAnimation() {
        // Shrinks back: the text is cleared and its style reset to size 15, no stroke and the
        // default typeface, while the box animates from the grown size to
        // initialWidth/initialHeight and fades to half opacity.
        shakeText.setText("");

        resetAnimatorSet = new AnimatorSet();
        resetAnimatorSet.setDuration(300);

        shakeText.setStrokeWidth(0f);
        shakeText.setTypeface(Typeface.DEFAULT);
        shakeText.setTextSize(15);

        ValueAnimator resetHeightAnimator = ValueAnimator.ofInt(shakeHeight, initialHeight).setDuration(300);
        resetHeightAnimator.addUpdateListener(this::onResetHeightUpdate);

        ValueAnimator resetWidthAnimator = ValueAnimator.ofInt(shakeWidth, initialWidth).setDuration(300);
        resetWidthAnimator.addUpdateListener(this::onResetWidthUpdate);

        ObjectAnimator animator = ObjectAnimator.ofFloat(shakeLayout, "alpha", 1f, 0.5f).setDuration(300);
        resetAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // Also makes shakeLayout visible in case a cancelled restore hid it.
                shakeText.setText(originalText);
                shakeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        resetAnimatorSet.playTogether(resetWidthAnimator, resetHeightAnimator, animator);
        resetAnimatorSet.start();
    }

    private void onResetWidthUpdate(ValueAnimator valueAnimator) {
        // As with restore, the height listener's requestLayout applies this width.
        shakeText.getLayoutParams().width = (int) valueAnimator.getAnimatedValue();

    }

    private void onResetHeightUpdate(ValueAnimator valueAnimator) {
        shakeText.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
        shakeText.requestLayout();
    }

    private void onDismissColorUpdate(ValueAnimator valueAnimator) {
        inputEditText.setTextColor((int) valueAnimator.getAnimatedValue());
    }


    private void onDimUpdate(ValueAnimator valueAnimator) {
        this.getWindow().setDimAmount((Float) valueAnimator.getAnimatedValue());
    }

    /**
     * The parameter is the child's rc_text view passed from attachChildListener, not the
     * recyclerView field.
     */
    private void flyToView(View recyclerView) {
        float fromDx = shakeLayout.getX();
        float fromDy = shakeLayout.getY();

        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);

        // Moves the layout's top-left corner onto the target's top-left, with the same status bar
        // shift as the other positions.
        float toDx = location[0];
        float toDy = location[1] - ScreenUtils.getStatusBarHeight(getContext());

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(shakeLayout, "x", fromDx, toDx);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(shakeLayout, "y", fromDy, toDy);

        // The set's 450 ms duration applies to each child, so the dim goes 0.5, 0.4, 0 while the
        // text travels.
        ValueAnimator dimAnimator = ValueAnimator.ofFloat(0.5f, 0.4f, 0.0f);
        dimAnimator.addUpdateListener(this::onDimUpdate);

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setDuration(450);
        // animatorX 和 animatorY 同时进行
        mAnimatorSet.playTogether(animatorX, animatorY, dimAnimator);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Dismissal waits for the flight to finish; dismiss then also restores the input's
                // text colour.
                TextShakeDialog.this.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mAnimatorSet.start();
    }

    private void onTimerUpdate(ValueAnimator valueAnimator) {
        // Refreshed on every frame because the growing text changes the layout's size; rotation
        // turns about the bottom-right corner.
        updatePivot();
        long playTime = timerAnimator.getCurrentPlayTime();

        // Stages by elapsed time; for example, at 2500 ms the medium animator replaces the fast
        // one. The isStarted checks make each stage start only once.
        if (playTime < 2000) {
            if (!rotateFastAnimator.isStarted()) {
                rotateFastAnimator.start();
            }
        } else if (playTime < 3000) {
            if (!rotateMediumAnimator.isStarted()) {
                rotateFastAnimator.cancel();
                rotateMediumAnimator.start();
            }
            if (textStyle != BigTextStyle.MIDDLE) {
                shakeText.setStrokeWidth(0f);
                textStyle = BigTextStyle.MIDDLE;
            }
        } else {
            if (!rotateSlowAnimator.isStarted()) {
                rotateMediumAnimator.cancel();
                rotateSlowAnimator.start();
            }
            shakeText.setStrokeWidth(0f);
            textStyle = BigTextStyle.BOLD;
        }

        // setTextSize(float) takes sp units, so the size goes from 15 sp to 60 sp.
        textSize = (float) valueAnimator.getAnimatedValue();
        shakeText.setTextSize(textSize);
        // Size read here comes from the last completed layout, because setTextSize only requests a
        // new one; playRestoreAnimation grows back to it.
        shakeWidth = shakeLayout.getWidth();
        shakeHeight = shakeLayout.getHeight();
    }

    /**
     * Returns the last size the timer applied, or 0 if it never ran.
     */
    public float getTextSize() {
        return textSize;
    }

    public BigTextStyle getTextStyle() {
        return textStyle;
    }

    /**
     * Must follow onCreate, which sets shakeLayout; posting to shakeLayout delays startPlaying
     * until the pending layout pass, so the sizes it reads are real.
     */
    public void startShake() {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        VibratorCompat.INSTANCE.vibrate(vibrator, 60);
        shakeLayout.post(TextShakeDialog.this::startPlaying);
    }

    public void onPaused() {
        if (status != Status.PAUSE) {
            // Does nothing while the show animation is still running or was never created, so a
            // pause takes effect only after the copy has reached its place.
            if (showAnimatorSet != null && !showAnimatorSet.isRunning()) {
                tipsView.setText(getContext().getString(R.string.release_restore));
                pauseAnimations();
                playResetAnimation();
                status = Status.PAUSE;
            }
        }
    }

    public void onResumed() {
        if (status == Status.PAUSE) {
            tipsView.setText(YacBaseApplication.context.getString(R.string.release_send_slide_restore));
            // A reset still in progress is cancelled before the restore starts; the restore still
            // animates from initialWidth/initialHeight.
            if (this.resetAnimatorSet != null && resetAnimatorSet.isRunning()) {
                resetAnimatorSet.cancel();
            }
            playRestoreAnimation();
            status = Status.RESUME;
        }
    }

    private void updatePivot() {
        // Bottom-right pivot; called on each timer frame and after a restore because the size
        // changes.
        shakeLayout.setPivotX(shakeLayout.getWidth());
        shakeLayout.setPivotY(shakeLayout.getHeight());
    }

    private void pauseAnimations() {
        // A running restore is cancelled first; its cancel callback hides shakeLayout and blocks
        // resuming.
        if (this.restoreAnimatorSet != null && restoreAnimatorSet.isRunning()) {
            restoreAnimatorSet.cancel();
        }
        // At most one rotation animator runs, so the else-if chain pauses only the current stage.
        if (rotateFastAnimator.isRunning()) {
            rotateFastAnimator.pause();
        } else if (rotateMediumAnimator.isRunning()) {
            rotateMediumAnimator.pause();
        } else if (rotateSlowAnimator.isRunning()) {
            rotateSlowAnimator.pause();
        }
        timerAnimator.pause();
        // A pause leaves the last angle in place, so the rotation is set back to 0 to show the box
        // upright.
        shakeLayout.setRotation(0f);
    }

    public void attachChildListener() {
        pauseAnimations();

        // Waits for the next child the RecyclerView attaches, then removes itself so only that
        // first child is the target.
        this.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                recyclerView.removeOnChildAttachStateChangeListener(this);
                // Posted so the child has been laid out before its screen location is read.
                view.post(() -> flyToClosestChild(view));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }

            private void flyToClosestChild(View v) {
                flyToView(v.findViewById(R.id.rc_text));
            }
        });

        // The input's colour and cursor come back now, while the copy is still flying.
        this.inputEditText.setTextColor(getContext().getColor(R.color.content_1_p100));
        this.inputEditText.setCursorVisible(true);
    }

    @Override
    public void dismiss() {
        // The null checks cover a dismiss that comes before onCreate or before the show animation
        // was built.
        if (showAnimatorSet != null) showAnimatorSet.cancel();
        if (rotateFastAnimator != null) rotateFastAnimator.cancel();
        if (rotateMediumAnimator != null) rotateMediumAnimator.cancel();
        if (rotateSlowAnimator != null) rotateSlowAnimator.cancel();
        if (timerAnimator != null) timerAnimator.cancel();

        // Fades the input's text back from near-transparent, then sets the content_1_p100 colour
        // and shows the cursor. It runs on inputEditText rather than on this dialog's views, so it
        // goes on after super.dismiss.
        ValueAnimator ofArgb = ValueAnimator.ofArgb(0x0D0B0B0B, 0x330B0B0B, 0x990B0B0B).setDuration(200);
        ofArgb.addUpdateListener(TextShakeDialog.this::onDismissColorUpdate);
        ofArgb.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                inputEditText.setTextColor(getContext().getColor(R.color.content_1_p100));
                inputEditText.setCursorVisible(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        ofArgb.start();
        super.dismiss();
    }


    /**
     * STOP until started, PLAYING through the show and growth phases, PAUSE after onPaused and
     * RESUME after onResumed; onPaused accepts any state other than PAUSE.
     */
    public enum Status {
        PLAYING,
        PAUSE,
        RESUME,
        STOP
    }
}
