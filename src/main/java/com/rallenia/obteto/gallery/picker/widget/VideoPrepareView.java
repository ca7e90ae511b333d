/*
 * Shows a thumbnail with a play button over a video and serves as one of the player's control
 * components. Every constructor runs initView, which inflates the layout into this view and looks
 * up both images, so they exist before any callback arrives. onPlayStateChanged is the only
 * callback that changes what is shown. The other state, progress and lock callbacks are left
 * empty.
 */
package com.rallenia.obteto.gallery.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.gallery.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

public class VideoPrepareView extends FrameLayout implements IControlComponent {
    public ImageView thumbView;
    public ImageView playButton;
    public ControlWrapper controlWrapper;

    public VideoPrepareView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VideoPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must finish before any state callback, since onPlayStateChanged uses thumbView and
     * playButton directly; inflating with this as the parent and attach set to true lets
     * findViewById find the inflated children.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_prepare_view, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        // Makes the play button visible from the start, whatever the layout file sets.
        playButton.setVisibility(VISIBLE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        // Keeps the wrapper the controller hands over when it attaches this component.
        this.controlWrapper = controlWrapper;
    }

    @Nullable
    @Override
    public View getView() {
        // Returns itself, so the controller adds this whole frame as the component's view.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Thumbnail and play button are hidden only while playing (state 3)
        switch (playState) {
            // States -1 through 2, and 4 and 5 below, all show both images; any value outside -1
            // to 5 matches no case and leaves the current visibility unchanged.
            case -1:
            case 0:
            case 1:
            case 2:
                thumbView.setVisibility(VISIBLE);
                playButton.setVisibility(VISIBLE);
                break;
            case 3:
                // GONE rather than INVISIBLE, so the images take up no layout space while playing.
                thumbView.setVisibility(GONE);
                playButton.setVisibility(GONE);
                break;
            case 4:
            case 5:
                thumbView.setVisibility(VISIBLE);
                playButton.setVisibility(VISIBLE);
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
