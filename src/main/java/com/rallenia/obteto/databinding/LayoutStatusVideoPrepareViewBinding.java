/*
 * Binds a video preview overlay whose FrameLayout root holds a thumbnail image, a play button
 * image, a live image and a VideoSeekBarView. inflate builds it from the layout resource and hands
 * it to bind. bind looks up the four children by id in order and throws with the resource name of
 * the first absent one.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.post.view.VideoSeekBarView;

public final class LayoutStatusVideoPrepareViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; the four public fields are views found beneath it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivThumb;

    @NonNull
    public final AppCompatImageView playBtn;

    @NonNull
    public final AppCompatImageView playLive;

    /**
     * bind requires this view like the three images, so a tree lacking video_seek_bar cannot be
     * bound.
     */
    @NonNull
    public final VideoSeekBarView videoSeekBar;

    private LayoutStatusVideoPrepareViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivThumb,
            @NonNull AppCompatImageView playBtn, @NonNull AppCompatImageView playLive,
            @NonNull VideoSeekBarView videoSeekBar) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.playBtn = playBtn;
        this.playLive = playLive;
        this.videoSeekBar = videoSeekBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStatusVideoPrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is not attached and keeps default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStatusVideoPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the addView below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_status_video_prepare_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStatusVideoPrepareViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // id tracks the current lookup. If play_btn and play_live are both absent, the break at
        // play_btn means only that name is reported.
        missingId: {
            id = R.id.iv_thumb;
            AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.play_btn;
            AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.play_live;
            AppCompatImageView playLive = ViewBindings.findChildViewById(rootView, id);
            if (playLive == null) {
                break missingId;
            }

            id = R.id.video_seek_bar;
            // The view with this id must be a VideoSeekBarView; another type throws
            // ClassCastException at this assignment instead of breaking out.
            VideoSeekBarView videoSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (videoSeekBar == null) {
                break missingId;
            }

            // The FrameLayout cast runs after all four lookups succeed, so a wrong root type
            // throws ClassCastException rather than the missing-id error.
            return new LayoutStatusVideoPrepareViewBinding((FrameLayout) rootView, ivThumb, playBtn, playLive,
                    videoSeekBar);
        }
        // getResourceName turns the failing int id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
