/*
 * Player control component that stays hidden until the play state reaches 5, which the code treats
 * as playback finished. It then shows itself on top of the other components and loads the
 * thumbnail whose URL was stored through setThumbUrl. Any other play state hides it again.
 * Progress, lock and player-state callbacks are ignored, and it never takes touches.
 */
package com.ralvifen.local.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rallenia.obteto.R;

import com.bumptech.glide.Glide;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

public class LivePlayerCompleteView extends FrameLayout implements IControlComponent {
    /**
     * Read only when state 5 arrives, so a URL set after completion is not shown until the next
     * completion.
     */
    public String thumbUrl;
    public final ImageView thumbImage;

    // 构造函数调用父类相应 super，默认隐藏完成状态视图。
    public LivePlayerCompleteView(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.live_player_compete_view, this, true);
        thumbImage = findViewById(R.id.iv_thumb);
        setClickable(false);
    }

    public LivePlayerCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.live_player_compete_view, this, true);
        thumbImage = findViewById(R.id.iv_thumb);
        setClickable(false);
    }

    public LivePlayerCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.live_player_compete_view, this, true);
        thumbImage = findViewById(R.id.iv_thumb);
        setClickable(false);
    }

    @Override
    public void setProgress(int duration, int position) {
        //不需要更新进度
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == 5) {
            //播放完成，显示缩略图
            setVisibility(VISIBLE);
            // Raises the view above the sibling control components so the thumbnail is drawn over
            // them.
            bringToFront();

            // With a null URL the view is still made visible, but no image request is made.
            if (thumbUrl != null && thumbImage != null) {
                Glide.with(thumbImage.getContext()).load(thumbUrl).into(thumbImage);
            }
        } else {
            setVisibility(GONE);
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
        // Returning false reports every touch as unconsumed and skips the children, so touches go
        // to the views behind this overlay.
        return false;
    }

    /**
     * Only stores the URL; the image is loaded when onPlayStateChanged sees state 5.
     */
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
