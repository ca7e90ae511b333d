/*
 * Binds the video timeline layout, pairing an ImageView with id iv_player_slider and a custom
 * VideoProgressView under a RelativeLayout root. inflate creates the views and passes them to
 * bind. bind fills both fields or throws, so a returned binding never has a null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.publish.ugckit.component.timeline.VideoProgressView;

public final class UgckitVideoTimelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayerSlider;

  @NonNull
  public final VideoProgressView videoProgressView;

  @NonNull
  public static UgckitVideoTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitVideoTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. parent only supplies layout params, and attachToParent adds
    // the view by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.ugckit_video_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private UgckitVideoTimelineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayerSlider, @NonNull VideoProgressView videoProgressView) {
    this.rootView = rootView;
    this.ivPlayerSlider = ivPlayerSlider;
    this.videoProgressView = videoProgressView;
  }

  @NonNull
  public static UgckitVideoTimelineBinding bind(@NonNull View rootView) {
    String missingId;

    // iv_player_slider is checked before video_progress_view, so if both are absent the message
    // names only iv_player_slider.
    ImageView ivPlayerSlider = ViewBindings.findChildViewById(rootView, R.id.iv_player_slider);
    if (ivPlayerSlider == null) {
      missingId = rootView.getResources().getResourceName(R.id.iv_player_slider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    VideoProgressView videoProgressView = ViewBindings.findChildViewById(rootView, R.id.video_progress_view);
    if (videoProgressView == null) {
      missingId = rootView.getResources().getResourceName(R.id.video_progress_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a RelativeLayout root; any other root type throws ClassCastException once
    // both lookups have passed.
    return new UgckitVideoTimelineBinding((RelativeLayout) rootView, ivPlayerSlider,
        videoProgressView);
  }
}
