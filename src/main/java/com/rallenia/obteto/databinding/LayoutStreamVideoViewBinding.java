/*
 * Inflates the layout_stream_video_view resource and exposes its FrameLayout root plus five
 * required children: three image views, a FrameLayout container and a RoundMaskView. Both inflate
 * overloads lead into bind, which resolves the children in a fixed order. It builds the binding
 * only when all five are found, and otherwise throws with the resource name of the first missing
 * id.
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
import com.rallenia.obteto.local.widget.RoundMaskView;

public final class LayoutStreamVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivVideoCover;

  @NonNull
  public final AppCompatImageView ivVideoPlayBtn;

  @NonNull
  public final AppCompatImageView ivVideoSnapshot;

  /**
   * 视频控件容器
   */
  @NonNull
  public final FrameLayout layoutVideoContaner;

  @NonNull
  public final RoundMaskView viewVideoMask;

  @NonNull
  public static LayoutStreamVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still supplying the parent gives the root its layout
    // params. The manual addView then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stream_video_view, parent, false);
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

  private LayoutStreamVideoViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivVideoCover, @NonNull AppCompatImageView ivVideoPlayBtn,
      @NonNull AppCompatImageView ivVideoSnapshot,
      @NonNull FrameLayout layoutVideoContaner, @NonNull RoundMaskView viewVideoMask) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlayBtn = ivVideoPlayBtn;
    this.ivVideoSnapshot = ivVideoSnapshot;
    this.layoutVideoContaner = layoutVideoContaner;
    this.viewVideoMask = viewVideoMask;
  }

  @NonNull
  public static LayoutStreamVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cover, play button, snapshot, container, mask. The first null
    // breaks out with id still naming that view, so later views are never searched.
    missingId: {
      id = R.id.ivVideoCover;
      AppCompatImageView ivVideoCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVideoPlayBtn;
      AppCompatImageView ivVideoPlayBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayBtn == null) {
        break missingId;
      }

      id = R.id.ivVideoSnapshot;
      AppCompatImageView ivVideoSnapshot = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSnapshot == null) {
        break missingId;
      }

      id = R.id.layoutVideoContaner;
      FrameLayout layoutVideoContaner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoContaner == null) {
        break missingId;
      }

      id = R.id.viewVideoMask;
      RoundMaskView viewVideoMask = (RoundMaskView) ViewBindings.findChildViewById(rootView, id);
      if (viewVideoMask == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with a
      // ClassCastException after all children were found.
      return new LayoutStreamVideoViewBinding((FrameLayout) rootView, ivVideoCover, ivVideoPlayBtn,
          ivVideoSnapshot, layoutVideoContaner, viewVideoMask);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
