/*
 * Binds the photo_wall_middle_item_layout views to typed final fields. The inflate methods build
 * the view tree and hand its root to bind. bind looks up two FrameLayouts and four
 * AppCompatImageViews by id and builds the binding around the root, cast to LinearLayout. Either
 * all six child fields are set together or bind throws, and they never change afterwards.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class PhotoWallMiddleItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flyFirst;

  @NonNull
  public final FrameLayout flySecond;

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivPolaroidPhotoFrameLeft;

  @NonNull
  public final AppCompatImageView ivPolaroidPhotoFrameRight;

  @NonNull
  public final AppCompatImageView ivSecond;

  /**
   * Parameters follow field order. The two frame image views differ only as left and right, so
   * swapping arguments here would compile but bind the wrong views.
   */
  public PhotoWallMiddleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyFirst, @NonNull FrameLayout flySecond,
      @NonNull AppCompatImageView ivFirst, @NonNull AppCompatImageView ivPolaroidPhotoFrameLeft,
      @NonNull AppCompatImageView ivPolaroidPhotoFrameRight,
      @NonNull AppCompatImageView ivSecond) {
    this.rootView = rootView;
    this.flyFirst = flyFirst;
    this.flySecond = flySecond;
    this.ivFirst = ivFirst;
    this.ivPolaroidPhotoFrameLeft = ivPolaroidPhotoFrameLeft;
    this.ivPolaroidPhotoFrameRight = ivPolaroidPhotoFrameRight;
    this.ivSecond = ivSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoWallMiddleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoWallMiddleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_wall_middle_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoWallMiddleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run fly_first, fly_second, iv_first, iv_polaroid_photo_frame_left,
      // iv_polaroid_photo_frame_right, iv_second. For example, if only iv_second is absent, all
      // five earlier views are found first and the exception names iv_second.
      id = R.id.fly_first;
      FrameLayout flyFirst = (FrameLayout) rootView.findViewById(id);
      if (flyFirst == null) {
        break missingId;
      }

      id = R.id.fly_second;
      FrameLayout flySecond = (FrameLayout) rootView.findViewById(id);
      if (flySecond == null) {
        break missingId;
      }

      id = R.id.iv_first;
      AppCompatImageView ivFirst = (AppCompatImageView) rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_polaroid_photo_frame_left;
      AppCompatImageView ivPolaroidPhotoFrameLeft = (AppCompatImageView) rootView.findViewById(id);
      if (ivPolaroidPhotoFrameLeft == null) {
        break missingId;
      }

      id = R.id.iv_polaroid_photo_frame_right;
      AppCompatImageView ivPolaroidPhotoFrameRight = (AppCompatImageView) rootView.findViewById(id);
      if (ivPolaroidPhotoFrameRight == null) {
        break missingId;
      }

      id = R.id.iv_second;
      AppCompatImageView ivSecond = (AppCompatImageView) rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. Each cast, including the root's to
      // LinearLayout, throws ClassCastException if the layout declares a different view type.
      return new PhotoWallMiddleItemLayoutBinding((LinearLayout) rootView, flyFirst, flySecond,
          ivFirst, ivPolaroidPhotoFrameLeft, ivPolaroidPhotoFrameRight, ivSecond);
    }
    // id still holds the id of the view that was not found, because the break happens right after
    // its lookup and before the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
