/*
 * Binds the video prepare layout, a FrameLayout root holding a thumbnail image and a play button,
 * into typed fields. Both inflate overloads end in bind, which finds each child by id and builds
 * the instance through the private constructor. So every reference an instance holds is non-null
 * once it exists.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;

public final class LayoutVideoPrepareViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final AppCompatImageView playBtn;

  @NonNull
  public static LayoutVideoPrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching the view, and
    // attaching happens separately below. Asking to attach with a null parent fails on addView.
    View root = inflater.inflate(R.layout.layout_video_prepare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private LayoutVideoPrepareViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivThumb, @NonNull AppCompatImageView playBtn) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.playBtn = playBtn;
  }

  @NonNull
  public static LayoutVideoPrepareViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // If iv_thumb is found but play_btn is not, id still holds R.id.play_btn when the block exits,
    // so the message names the play_btn resource.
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

      // The root must itself be a FrameLayout, because any other root type fails this cast.
      return new LayoutVideoPrepareViewBinding((FrameLayout) rootView, ivThumb, playBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
