/*
 * Binds the video edit layout, exposing the RelativeLayout root, its TitleBarLayout and its
 * VideoPlayLayout. Both inflate overloads produce the views and delegate to bind. bind resolves
 * the two children and constructs the binding only when both exist.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.publish.ugckit.component.TitleBarLayout;
import com.rallenia.obteto.local.publish.ugckit.module.cut.VideoPlayLayout;

public final class UgckitVideoEditLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBarLayout titleBarLayout;

  @NonNull
  public final VideoPlayLayout videoPlayLayout;

  @NonNull
  public static UgckitVideoEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitVideoEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given. attachToParent then adds it by
    // hand, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ugckit_video_edit_layout, parent, false);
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

  private UgckitVideoEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarLayout titleBarLayout, @NonNull VideoPlayLayout videoPlayLayout) {
    this.rootView = rootView;
    this.titleBarLayout = titleBarLayout;
    this.videoPlayLayout = videoPlayLayout;
  }

  @NonNull
  public static UgckitVideoEditLayoutBinding bind(@NonNull View rootView) {
    String missingId;

    // titleBar_layout and video_play_layout are the same R.id constants the cut-layout binding
    // uses, so renaming either id affects both bindings.
    TitleBarLayout titleBarLayout = ViewBindings.findChildViewById(rootView, R.id.titleBar_layout);
    if (titleBarLayout == null) {
      missingId = rootView.getResources().getResourceName(R.id.titleBar_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    VideoPlayLayout videoPlayLayout = ViewBindings.findChildViewById(rootView, R.id.video_play_layout);
    if (videoPlayLayout == null) {
      missingId = rootView.getResources().getResourceName(R.id.video_play_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a RelativeLayout root; any other root type throws ClassCastException after
    // both lookups have succeeded.
    return new UgckitVideoEditLayoutBinding((RelativeLayout) rootView, titleBarLayout,
        videoPlayLayout);
  }
}
