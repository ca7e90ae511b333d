/*
 * Binds the activity_open_picture_preview layout, whose root is a TouchCloseLayout, and exposes
 * its touch frame, background view and ViewPager2 as final fields. inflate creates the tree and
 * hands it to bind. bind does the three lookups in order and builds the holder only once all of
 * them succeed.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.widget.TouchCloseLayout;
import com.rallenia.obteto.R;

public final class ActivityOpenPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final TouchCloseLayout rootView;

  @NonNull
  public final FrameLayout flTouchView;

  @NonNull
  public final View vBg;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOpenPicturePreviewBinding(@NonNull TouchCloseLayout rootView,
      @NonNull FrameLayout flTouchView, @NonNull View vBg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flTouchView = flTouchView;
    this.vBg = vBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public TouchCloseLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. With true, LayoutInflater would
    // return the parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_open_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenPicturePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_touch_view;
      FrameLayout flTouchView = ViewBindings.findChildViewById(rootView, id);
      if (flTouchView == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a TouchCloseLayout. A root of any other type raises
      // ClassCastException here, after all three child lookups have passed.
      return new ActivityOpenPicturePreviewBinding((TouchCloseLayout) rootView, flTouchView, vBg,
          viewPager);
    }
    // This turns the numeric id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
