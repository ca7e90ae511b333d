/*
 * Binds the photo_wall_large_item_layout views to typed final fields. inflate builds the tree and
 * passes its root to bind. bind takes fly straight from the root, finds the two
 * AppCompatImageViews by id, and builds the binding. rootView and fly end up referring to the same
 * FrameLayout object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class PhotoWallLargeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fly;

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivPolaroidPhotoFrame;

  public PhotoWallLargeItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fly,
      @NonNull AppCompatImageView ivFirst, @NonNull AppCompatImageView ivPolaroidPhotoFrame) {
    this.rootView = rootView;
    this.fly = fly;
    this.ivFirst = ivFirst;
    this.ivPolaroidPhotoFrame = ivPolaroidPhotoFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoWallLargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoWallLargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_wall_large_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoWallLargeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the "fly" container.
      FrameLayout fly = (FrameLayout) rootView;

      // fly needs no lookup, so this image view is the first id that can be reported missing.
      id = R.id.iv_first;
      AppCompatImageView ivFirst = (AppCompatImageView) rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_polaroid_photo_frame;
      AppCompatImageView ivPolaroidPhotoFrame = (AppCompatImageView) rootView.findViewById(id);
      if (ivPolaroidPhotoFrame == null) {
        break missingId;
      }

      // rootView and fly are passed the same FrameLayout, so a change made through either field
      // shows in the other.
      return new PhotoWallLargeItemLayoutBinding((FrameLayout) rootView, fly, ivFirst,
          ivPolaroidPhotoFrame);
    }
    // If the root is not a FrameLayout, the cast above throws ClassCastException before id is ever
    // assigned, so this line runs only for a missing iv_first or iv_polaroid_photo_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
