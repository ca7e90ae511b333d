/*
 * Wraps the small photo-wall item layout, keeping typed references to its LinearLayout root and
 * nine children, three FrameLayouts and six AppCompatImageViews. Both inflate overloads end in
 * bind, which looks up every child by resource ID and calls the constructor only after all of them
 * are found. Every field is final and set once, so a binding stays tied to the one view tree it
 * was built from. The fields refer to the same views that are on screen, so changing a view
 * through a field changes what is shown.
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

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing which
 * layout it holds.
 */
public final class PhotoWallSmallItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flyFirst;

  @NonNull
  public final FrameLayout flySecond;

  @NonNull
  public final FrameLayout flyThird;

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivPolaroidPhotoFrameLeft;

  @NonNull
  public final AppCompatImageView ivPolaroidPhotoFrameMiddle;

  @NonNull
  public final AppCompatImageView ivPolaroidPhotoFrameRight;

  @NonNull
  public final AppCompatImageView ivSecond;

  @NonNull
  public final AppCompatImageView ivThird;

  /**
   * Stores the arguments without checking them; only bind ensures they came from successful
   * lookups, so a direct caller must pass non-null views itself.
   */
  public PhotoWallSmallItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyFirst, @NonNull FrameLayout flySecond,
      @NonNull FrameLayout flyThird, @NonNull AppCompatImageView ivFirst,
      @NonNull AppCompatImageView ivPolaroidPhotoFrameLeft,
      @NonNull AppCompatImageView ivPolaroidPhotoFrameMiddle,
      @NonNull AppCompatImageView ivPolaroidPhotoFrameRight,
      @NonNull AppCompatImageView ivSecond, @NonNull AppCompatImageView ivThird) {
    this.rootView = rootView;
    this.flyFirst = flyFirst;
    this.flySecond = flySecond;
    this.flyThird = flyThird;
    this.ivFirst = ivFirst;
    this.ivPolaroidPhotoFrameLeft = ivPolaroidPhotoFrameLeft;
    this.ivPolaroidPhotoFrameMiddle = ivPolaroidPhotoFrameMiddle;
    this.ivPolaroidPhotoFrameRight = ivPolaroidPhotoFrameRight;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoWallSmallItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes get no LayoutParams, and the root is
    // left detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoWallSmallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root rather than the parent,
    // which bind's cast needs; parent is passed only so the inflater can build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.photo_wall_small_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoWallSmallItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor with id still set to the
    // failing ID. Lookups run in a fixed order, so if fly_first and iv_third were both absent,
    // only fly_first is reported.
    missingId: {
      id = R.id.fly_first;
      FrameLayout flyFirst = rootView.findViewById(id);
      if (flyFirst == null) {
        break missingId;
      }

      id = R.id.fly_second;
      FrameLayout flySecond = rootView.findViewById(id);
      if (flySecond == null) {
        break missingId;
      }

      id = R.id.fly_third;
      FrameLayout flyThird = rootView.findViewById(id);
      if (flyThird == null) {
        break missingId;
      }

      id = R.id.iv_first;
      AppCompatImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_polaroid_photo_frame_left;
      AppCompatImageView ivPolaroidPhotoFrameLeft = rootView.findViewById(id);
      if (ivPolaroidPhotoFrameLeft == null) {
        break missingId;
      }

      id = R.id.iv_polaroid_photo_frame_middle;
      AppCompatImageView ivPolaroidPhotoFrameMiddle = rootView.findViewById(id);
      if (ivPolaroidPhotoFrameMiddle == null) {
        break missingId;
      }

      id = R.id.iv_polaroid_photo_frame_right;
      AppCompatImageView ivPolaroidPhotoFrameRight = rootView.findViewById(id);
      if (ivPolaroidPhotoFrameRight == null) {
        break missingId;
      }

      id = R.id.iv_second;
      AppCompatImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_third;
      AppCompatImageView ivThird = rootView.findViewById(id);
      if (ivThird == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if bind is given a root that is not a
      // LinearLayout, even when every child was found.
      return new PhotoWallSmallItemLayoutBinding((LinearLayout) rootView, flyFirst, flySecond,
          flyThird, ivFirst, ivPolaroidPhotoFrameLeft, ivPolaroidPhotoFrameMiddle,
          ivPolaroidPhotoFrameRight, ivSecond, ivThird);
    }
    // Reached only through a break; it turns the numeric ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
