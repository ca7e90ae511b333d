/*
 * Control component overlaid on the live player that shows a thumbnail and a loading bar while the
 * video is not playing. The host sets the thumbnail through setThumbUrl, which loads it at once,
 * and toggles the bar with showLoading and hideLoading. onPlayStateChanged fades the thumbnail out
 * for states -1 and 3, and brings the overlay back to the front for states 0 to 2 and 4 to 8. The
 * fade helpers and show both drive the view's own visibility, so a fade-out ends with the whole
 * overlay INVISIBLE until a later show.
 */
package com.ralvifen.local.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.rallenia.obteto.R;

import com.rallenia.obteto.local.glide.GlideModule;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

public class LivePlayerPrepareView extends FrameLayout implements IControlComponent {

    public final ImageView thumbImage;
    public final ProgressBar loadingBar;
    public String thumbUrl;

    // 调用父类相应的super，初始化缩略图和加载条，禁用点击。
    public LivePlayerPrepareView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.live_player_layout_prepare_view, this, true);
        thumbImage = findViewById(R.id.iv_thumb);
        loadingBar = findViewById(R.id.loading);
        setClickable(false);
    }

    public LivePlayerPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.live_player_layout_prepare_view, this, true);
        thumbImage = findViewById(R.id.iv_thumb);
        loadingBar = findViewById(R.id.loading);
        setClickable(false);
    }

    public LivePlayerPrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.live_player_layout_prepare_view, this, true);
        thumbImage = findViewById(R.id.iv_thumb);
        loadingBar = findViewById(R.id.loading);
        setClickable(false);
    }

    /**
     * Fading out animates only the thumbnail's alpha, while fading in animates the alpha of the
     * whole overlay. Both run over 500 ms.
     */
    public final void animateThumbVisibility(boolean fadeOut) {
        if (fadeOut) {
            thumbImage.animate().alpha(0.0f).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Restoring the thumbnail's alpha before hiding the overlay means the next
                    // fade-in or show displays it fully opaque rather than at alpha 0.
                    thumbImage.setAlpha(1.0f); // Reset the alpha
                    setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            // The overlay has to be VISIBLE for the alpha animation to be seen, so it starts at
            // alpha 0 and is then made visible.
            setAlpha(0.0f);
            setVisibility(VISIBLE);

            animate().alpha(1.0f).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

        }
    }

    /**
     * Shows the overlay at once with no animation; the overlay's own alpha is left as it is.
     */
    public void show() {
        bringToFront();
        setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingBar.setVisibility(GONE);
    }

    public void showLoading() {
        loadingBar.setVisibility(VISIBLE);
    }

    public ImageView getThumbImageView() {
        return thumbImage;
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1 and 3 hide the overlay through the fade. Every other listed state shows it
        // immediately, and any unlisted value leaves it unchanged.
        switch (playState) {
            case -1:
            case 3:
                // 淡出缩略图并隐藏加载条
                animateThumbVisibility(true);
                // The bar disappears at once rather than at the end of the fade.
                loadingBar.setVisibility(GONE);
                break;
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                bringToFront();
                setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the completion view, this requests the image immediately through GlideModule instead
     * of waiting for a later state change.
     */
    public void setThumbUrl(String url) {
        this.thumbUrl = url;

        if(thumbImage != null){
            GlideModule.with(thumbImage.getContext()).load(url).into(thumbImage);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }
}
