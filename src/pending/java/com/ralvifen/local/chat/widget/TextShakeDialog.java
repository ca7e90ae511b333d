/*
 * Shows a full-screen transparent dialog in which a copy of editText's text flies from the input
 * field to a mock send button and then shakes while its text size grows. onCreate finds the views,
 * lays sendMockButton over anchorView and builds the animators. startShake measures shakeText and
 * runs playEntrance; when that entry ends, timerAnimator starts and, by its elapsed time, hands
 * the rotation over from the slow shake to the medium one and then the fast one. pauseShaking and
 * resumeShaking switch between a paused, shrunken box and the resumed shake, guarded by status.
 * prepareTextForShake waits for the next RecyclerView child and calls flyToView, which moves the
 * text onto that child and dismisses the dialog.
 */
package com.ralvifen.local.chat.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.common.YacBaseApplication;
import com.ralvifen.common.utils.DensityUtil;
import com.ralvifen.common.utils.VibratorCompat;
import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.entity.BigTextStyle;

import unnamed.ScreenUtils;

public class TextShakeDialog extends Dialog {

    public TextView tipsText;
    public RelativeLayout shakeLayout;
    public StrokeTextView shakeText;
    /**
     * Rotation loops with 200, 150 and 100 ms cycles; the timer starts them one after another and
     * cancels the previous one, so one is meant to run at a time.
     */
    public ObjectAnimator shakeSlowAnimator, shakeMediumAnimator, shakeFastAnimator;
    public ValueAnimator timerAnimator;
    public AnimatorSet entryAnimator, collapseAnimator;
    public AnimatorSet expandAnimator;
    public View sendMockButton;
    /**
     * Snapshot taken once in the constructor; it is put back into shakeText after each resize
     * animation ends.
     */
    public final String originalText;
    public final View anchorView;
    public final EditText editText;
    public final RecyclerView recyclerView;
    /**
     * Latest size from timerAnimator, between 15 and 60; collapseLayout reapplies it when shaking
     * resumes.
     */
    public float textSize = 0;

    public enum Status{
        PLAYING,
        PAUSE,
        RESUME,
        STOP,
    }

    /**
     * STOP until startShake sets PLAYING; pauseShaking sets PAUSE and resumeShaking sets RESUME.
     */
    public Status status = Status.STOP;

    public BigTextStyle textStyle = BigTextStyle.NORMAL;
    /**
     * shakeHeight and storedHeight are read from shakeText in startShake, before any growth;
     * shakeWidth and shakeWidthCurrent are set on every timer frame from shakeLayout's width and
     * height.
     */
    public int shakeHeight, shakeWidth, shakeWidthCurrent;
    public int storedHeight;
    /**
     * Set by a cancelled collapse so its end callback, which AnimatorSet also fires after a
     * cancel, skips restoring text and resuming the shake.
     */
    public boolean cancelled = false;
    public final float edgeMargin = DensityUtil.dp2px(22);

    public TextShakeDialog(Context context, View anchorView, EditText editText, RecyclerView recyclerView) {
        super(context);

        this.anchorView = anchorView;
        this.editText = editText;
        this.originalText = this.editText.getText().toString();
        this.recyclerView = recyclerView;
    }

    /**
     * Needs initAnimators to have run, because the shake and timer animators are used without null
     * checks. The else-if chain pauses only the first running shake animator it finds, and the
     * rotation is zeroed so the box rests upright while paused.
     */
    public final void pauseAnimations(){
        if(collapseAnimator!=null && collapseAnimator.isRunning())
            collapseAnimator.cancel();

        if(shakeSlowAnimator.isRunning()) shakeSlowAnimator.pause();
        else if(shakeMediumAnimator.isRunning()) shakeMediumAnimator.pause();
        else if(shakeFastAnimator.isRunning()) shakeFastAnimator.pause();

        timerAnimator.pause();
        shakeLayout.setRotation(0);
    }

    public void pauseShaking(){
        if(status !=Status.PAUSE){
            // Pausing is ignored until the entry animation exists and has finished, so a pause
            // during the fly-in does nothing.
            if(entryAnimator!=null && !entryAnimator.isRunning()){
                tipsText.setText(getContext().getString(R.string.release_restore));
                pauseAnimations();
                expandLayout();
                status = Status.PAUSE;
            }
        }
    }

    /**
     * Pivoting on the bottom-right corner makes the box swing about that corner; it is reset on
     * every timer frame and after each collapse because the box's size keeps changing.
     */
    public final void setShakePivot(){
        shakeLayout.setPivotX(shakeLayout.getWidth());
        shakeLayout.setPivotY(shakeLayout.getHeight());
    }
    public void resumeShaking(){
        if(status == Status.PAUSE){
            tipsText.setText(YacBaseApplication.context.getString(R.string.release_send_slide_restore));

            // An unfinished expansion is cancelled first, so two sets do not drive the same layout
            // params at once.
            if(expandAnimator!=null && expandAnimator.isRunning())
                expandAnimator.cancel();

            collapseLayout();
            status = Status.RESUME;
        }
    }
    /**
     * Stops the shake, then registers a one-shot listener on recyclerView: the first child
     * attached after this call becomes the target of flyToView. The editText colour and cursor are
     * restored right away.
     */
    public void prepareTextForShake(){
        pauseAnimations();

        RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Removing the listener inside its own callback makes it fire once; later attaches
                // do not start another flight.
                recyclerView.removeOnChildAttachStateChangeListener(this);

                // Posting waits until the new child has been laid out, so flyToView reads its
                // final screen position.
                view.post(() -> {
                    View rcText = view.findViewById(R.id.rc_text);
                    flyToView(rcText);
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        };
        this.recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);

        editText.setTextColor(getContext().getColor(R.color.color_0B0B0B));
        editText.setCursorVisible(true);
    }
    /**
     * Clears the text and resets the stroke, typeface and size to 15. Then, over 300 ms, it moves
     * shakeText's height from shakeWidthCurrent (the last recorded layout height) to shakeHeight,
     * and its width from shakeWidth to storedHeight. This returns the box to the size measured
     * before growth while the layout fades to half alpha.
     */
    public final void expandLayout(){
        shakeText.setText("");
        expandAnimator = new AnimatorSet();
        expandAnimator.setDuration(300);

        shakeText.setStrokeWidth(0);
        shakeText.setTypeface(Typeface.DEFAULT);
        shakeText.setTextSize(15);

        ValueAnimator animator1 = ValueAnimator.ofInt(shakeWidthCurrent, shakeHeight)
                .setDuration(300);
        animator1.addUpdateListener(animation -> {
            int height = (int) animation.getAnimatedValue();
            shakeText.getLayoutParams().height = height;
            // The width animator does not request a layout itself; it relies on this call, since
            // both animators update on the same frame.
            shakeText.requestLayout();
        });

        ValueAnimator animator2 = ValueAnimator.ofInt(shakeWidth, storedHeight)
                .setDuration(300);
        animator2.addUpdateListener(animation -> {
            int width = (int) animation.getAnimatedValue();
            shakeText.getLayoutParams().width = width;
        });

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(shakeLayout, "alpha", 1, 0.5f).setDuration(300);

        expandAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // AnimatorSet calls onAnimationEnd after a cancel too, so the text comes back even
                // when resumeShaking cuts the expansion short.
                shakeText.setText(originalText);
                shakeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        expandAnimator.playTogether(animator2, animator1, animator3);
        expandAnimator.start();
    }

    /**
     * Reverses expandLayout in 200 ms with alpha going back to 1. On a normal end it restores the
     * text, its grown size and the shake that pauseAnimations paused.
     */
    public final void collapseLayout(){
        shakeText.setText("");
        collapseAnimator = new AnimatorSet();
        collapseAnimator.setDuration(200);

        ValueAnimator animator1 = ValueAnimator.ofInt(shakeHeight, shakeWidthCurrent)
                .setDuration(200);
        animator1.addUpdateListener(animation -> {
            int height = (int) animation.getAnimatedValue();
            shakeText.getLayoutParams().height = height;
            shakeText.requestLayout();
        });

        ValueAnimator animator2 = ValueAnimator.ofInt(storedHeight, shakeWidth)
                .setDuration(200);
        animator2.addUpdateListener(animation -> {
            int width = (int) animation.getAnimatedValue();
            shakeText.getLayoutParams().width = width;
        });

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(shakeLayout, "alpha", 0.5f, 1).setDuration(200);

        collapseAnimator.playTogether(animator2, animator1, animator3);
        collapseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shakeText.getLayoutParams();
                // -2 is WRAP_CONTENT, so shakeText sizes itself to its text again instead of
                // keeping the last animated pixel size.
                params.width = -2;
                params.height = -2;
                shakeText.setLayoutParams(params);
                setShakePivot();
                if(!cancelled){
                    shakeText.setText(originalText);
                    shakeText.setTextSize(textSize);

                    // A paused animator still reports isRunning, so this pair picks out the shake
                    // that pauseAnimations paused; the timer resumes with it so the size keeps
                    // growing from where it stopped.
                    if(shakeSlowAnimator.isRunning() && shakeSlowAnimator.isPaused()){
                        shakeSlowAnimator.resume();
                        timerAnimator.resume();
                    }
                    else if(shakeMediumAnimator.isRunning() && shakeMediumAnimator.isPaused()){
                        shakeMediumAnimator.resume();
                        timerAnimator.resume();
                    }
                    else if(shakeFastAnimator.isRunning() && shakeFastAnimator.isPaused()){
                        shakeFastAnimator.resume();
                        timerAnimator.resume();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancellation comes from pauseAnimations; the hidden layout is made visible again
                // when a later expandLayout ends.
                cancelled = true;
                shakeLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        collapseAnimator.start();
    }

    // Moves the shaking text onto the sent message while the dim fades out
    public final void flyToView(View rcText){
        float startX = shakeLayout.getX();
        float startY = shakeLayout.getY();

        int[] l2 = new int[2];
        rcText.getLocationOnScreen(l2);
        float endX = l2[0];
        // Screen coordinates include the status bar while the dialog's content starts below it, so
        // its height is subtracted here, as in playEntrance and positionSendButton.
        float endY = l2[1] - ScreenUtils.getStatusBarHeight(getContext());

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(shakeLayout, "x", startX, endX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(shakeLayout, "y", startY, endY);
        // Window dim goes from 0.5 to 0.4 and then to 0 during the flight, clearing the darkened
        // background as the text lands.
        ValueAnimator animatorDim = ValueAnimator.ofFloat(0.5f, 0.4f, 0);
        animatorDim.addUpdateListener(valueAnimator -> {
            float value = (float)valueAnimator.getAnimatedValue();
            getWindow().setDimAmount(value);
        });

        AnimatorSet animatorFly = new AnimatorSet();
        // A duration set on an AnimatorSet overrides each child's, so X, Y and dim all take 450
        // ms.
        animatorFly.setDuration(450);
        animatorFly.playTogether(animatorX, animatorY, animatorDim);
        animatorFly.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                TextShakeDialog.this.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorFly.start();
    }

    /**
     * Vibrates for 60 ms, then posts so the layout has been measured before the pre-growth size of
     * shakeText is stored.
     */
    public void startShake(){
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        VibratorCompat.INSTANCE.vibrate(vibrator, 60);

        shakeLayout.post(() -> {
            shakeHeight = shakeText.getHeight();
            storedHeight = shakeText.getWidth();
            playEntrance();
            // Set in the same runnable that starts the entry, which ends on a later frame, so the
            // entry's end listener sees PLAYING.
            status = Status.PLAYING;
        });
    }

    /**
     * Starts the box with its right edge edgeMargin inside editText's right edge, level with
     * editText's top. It then moves the box over sendMockButton: its right edge lands on the
     * button's centre (button x 900, width 100, box width 200 gives endX 750, right edge 950), and
     * its bottom sits edgeMargin above the button.
     */
    public final void playEntrance(){
        int[] location = new int[2];
        this.editText.getLocationOnScreen(location);
        shakeLayout.setX(location[0] + this.editText.getWidth() - shakeLayout.getWidth() - edgeMargin);
        shakeLayout.setY(location[1] - ScreenUtils.getStatusBarHeight(getContext()));

        float startX = shakeLayout.getX();
        float startY = shakeLayout.getY();
        float endX = sendMockButton.getX() - shakeLayout.getWidth() + sendMockButton.getWidth() / 2f;

        ValueAnimator animatorY = ValueAnimator
                .ofFloat(startY, sendMockButton.getY() - shakeLayout.getHeight() - edgeMargin)
                .setDuration(150);

        animatorY.addUpdateListener(animation -> {
            float y = (float) animation.getAnimatedValue();
            shakeLayout.setY(y);
            shakeLayout.requestLayout();
        });

        ValueAnimator animatorX = ValueAnimator.ofFloat(startX, endX)
                .setDuration(300);
        animatorX.addUpdateListener(animation -> {
            float x = (float) animation.getAnimatedValue();
            shakeLayout.setX(x);
        });


        // This local alpha animator shadows the field; the field is assigned the AnimatorSet
        // below.
        ObjectAnimator entryAnimator = ObjectAnimator.ofFloat(shakeLayout, "alpha", 0, 0.1f, 0.2f, 0.5f, 1)
                .setDuration(500);

        // Fades the input text out while the copy flies away
        ValueAnimator fontAnimator = ValueAnimator
                .ofArgb(0x990B0B0B, 0x330B0B0B, 0x0D0B0B0B, 0x00FFFFFF)
                .setDuration(200);
        fontAnimator.addUpdateListener(animation -> {
            int color = (int) animation.getAnimatedValue();
            this.editText.setTextColor(color);
        });

        this.entryAnimator = new AnimatorSet();
        // The colour fade and alpha start at once; X and Y start 200 ms later, when the fade has
        // finished, so the entry lasts 500 ms in all.
        this.entryAnimator.play(fontAnimator);
        this.entryAnimator.play(entryAnimator);
        this.entryAnimator.play(animatorX).with(animatorY).after(200);
        this.entryAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                editText.setCursorVisible(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The growth timer starts only if nothing changed status during the entry.
                if(status == Status.PLAYING)
                    timerAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        this.entryAnimator.start();
    }

    /**
     * Null checks allow dismissal before startShake or onCreate has built the animators. The
     * fade-in runs on editText, so it carries on after the dialog is gone, and it ends by setting
     * the solid colour and cursor.
     */
    @Override
    public void dismiss() {
        if(entryAnimator!=null) entryAnimator.cancel();
        if(shakeSlowAnimator!=null) shakeSlowAnimator.cancel();
        if(shakeMediumAnimator!=null) shakeMediumAnimator.cancel();
        if(shakeFastAnimator!=null) shakeFastAnimator.cancel();
        if(timerAnimator!=null) timerAnimator.cancel();

        ValueAnimator fontAnimator = ValueAnimator
                .ofArgb(0x0D0B0B0B, 0x330B0B0B, 0x990B0B0B)
                .setDuration(200);
        fontAnimator.addUpdateListener(animation -> {
            int color = (int) animation.getAnimatedValue();
            this.editText.setTextColor(color);
        });
        fontAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                editText.setTextColor(getContext().getColor(R.color.color_0B0B0B));
                editText.setCursorVisible(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fontAnimator.start();

        super.dismiss();
    }

    /**
     * Places the mock button at the real button's screen position, shifted into dialog
     * coordinates, so it covers the anchor exactly.
     */
    public final void positionSendButton(View sendButton){
        int [] l1 = new int[2];
        sendButton.getLocationOnScreen(l1);
        this.sendMockButton.setX(l1[0]);
        this.sendMockButton.setY(l1[1] - ScreenUtils.getStatusBarHeight(getContext()));
    }

    public final void initAnimators(){
        shakeSlowAnimator = createRotation(shakeLayout, 1, 200);
        // A repeat count of -1 is ValueAnimator.INFINITE; each shake loops until it is cancelled
        // or paused.
        shakeSlowAnimator.setRepeatCount(-1);

        shakeMediumAnimator = createRotation(shakeLayout, 1, 150);
        shakeMediumAnimator.setRepeatCount(-1);

        shakeFastAnimator = createRotation(shakeLayout, 1, 100);
        shakeFastAnimator.setRepeatCount(-1);

        // The text grows over time and shakes faster at each stage
        timerAnimator = ValueAnimator.ofFloat(15, 60);
        timerAnimator.setDuration(4000);
        timerAnimator.addUpdateListener(animation -> {
            setShakePivot();

            // Stages depend on play time: under 2000 ms slow, 2000–2999 medium, 3000 and above
            // fast. Each switch cancels the previous shake. The size follows the default
            // accelerate-decelerate curve rather than a straight line.
            long currentTime = timerAnimator.getCurrentPlayTime();
            if(currentTime < 2000){
                if(!shakeSlowAnimator.isStarted())
                    shakeSlowAnimator.start();
            }
            else if(currentTime < 3000){
                if(!shakeMediumAnimator.isStarted()){
                    shakeSlowAnimator.cancel();
                    shakeMediumAnimator.start();
                }

                // The MIDDLE check makes this run once per stage, while the BOLD branch reapplies
                // on every frame of the last stage.
                if(textStyle != BigTextStyle.MIDDLE){
                    shakeText.setStrokeWidth(0);
                    textStyle = BigTextStyle.MIDDLE;
                }
            }
            else{
                if(!shakeFastAnimator.isStarted()){
                    shakeMediumAnimator.cancel();
                    shakeFastAnimator.start();
                }

                shakeText.setStrokeWidth(0);
                textStyle = BigTextStyle.BOLD;
            }

            textSize = (float) animation.getAnimatedValue();
            shakeText.setTextSize(textSize);
            // Recorded on every frame so expandLayout and collapseLayout know the grown size to
            // animate from or back to.
            shakeWidth = shakeLayout.getWidth();
            shakeWidthCurrent = shakeLayout.getHeight();
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_text_shake);

        // A transparent, padding-free, full-screen window lets screen positions minus the status
        // bar map straight onto dialog coordinates.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);

        tipsText = findViewById(R.id.tv_tips);
        shakeLayout = findViewById(R.id.layout_shake);
        shakeText = findViewById(R.id.tv_shake);
        sendMockButton = findViewById(R.id.btn_send_mock);
        shakeText.setText(originalText);
        shakeText.setTextSize(15);
        // The window does not take focus, so key input and focus stay with the window underneath.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // With no anchor, the mock button keeps the position given by its layout.
        if(anchorView!=null) positionSendButton(anchorView);

        initAnimators();
    }

    /**
     * CycleInterpolator(1) turns elapsed fraction t into sin(2πt), from -1 to 1, and two keyframes
     * extrapolate linearly. With rotation 1 the angle therefore runs 1, -1, 1, 3, 1 degrees at t =
     * 0, .25, .5, .75, 1.
     */
    public final ObjectAnimator createRotation(View view, float rotation, long duration){
        ObjectAnimator animator = ObjectAnimator
                .ofPropertyValuesHolder(view, PropertyValuesHolder
                        .ofKeyframe(View.ROTATION,
                                Keyframe.ofFloat(0 , rotation),
                                Keyframe.ofFloat(1F,-rotation)
                        )).setDuration(duration);

        animator.setInterpolator(new CycleInterpolator(1));
        return animator;
    }

    public float getTextSize() {
        return textSize;
    }

    public BigTextStyle getTextStyle() {
        return textStyle;
    }
}
