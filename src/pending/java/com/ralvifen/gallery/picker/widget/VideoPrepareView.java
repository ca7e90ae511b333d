/*
 * Shows a cover image and a play button over a video player and hides both while the player
 * reports play state 3. It inflates its own layout in every constructor and keeps the two views as
 * public fields. As a control component it reacts only to play-state changes; the attach,
 * visibility, player-state, progress and lock callbacks do nothing.
 */
package com.ralvifen.gallery.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralvifen.gallery.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * 视频播放前的封面界面
 */
public class VideoPrepareView extends FrameLayout implements IControlComponent {

    public ImageView thumbView;
    public ImageView playButton;

    public VideoPrepareView(Context context) {
        super(context);
        // Each constructor calls initViews, so the child views exist before any state callback
        // arrives.
        initViews();
    }

    public VideoPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VideoPrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }

    /**
     * 加载布局，获取封面和播放按钮
     */
    public final void initViews() {
        // Attaching to this view makes the inflated children its own, so the findViewById calls
        // below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_prepare_view, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        // Starts with the play button shown, before any play state has been reported.
        playButton.setVisibility(VISIBLE);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {

    }

    @Override
    public View getView() {
        // Returns this view itself as the component's view.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // 状态 3 时隐藏封面和播放按钮，其余列出的状态显示
        switch (playState) {
            // Play states not listed in this switch leave both views as they are.
            case -1:
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
                thumbView.setVisibility(VISIBLE);
                playButton.setVisibility(VISIBLE);
                break;
            case 3:
                thumbView.setVisibility(GONE);
                playButton.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

}
