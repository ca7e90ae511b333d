/*
 * Binds the main_list_item_photo layout, a FrameLayout root with two required ImageViews. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds both images, casts
 * the root, and returns the binding.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainListItemPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ImageView pictureSelectImage;

  /**
   * Assigns the three references as given.
   */
  public MainListItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView pictureImage,
      @NonNull ImageView pictureSelectImage) {
    this.rootView = rootView;
    this.pictureImage = pictureImage;
    this.pictureSelectImage = pictureSelectImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_list_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListItemPhotoBinding bind(@NonNull View rootView) {
    // The first required view that is not found is reported by its resource name.
    int id;
    // iv_main_item_picture is checked first, so if both images are absent the error names that
    // one.
    missingId: {
      id = R.id.iv_main_item_picture;
      ImageView pictureImage = rootView.findViewById(id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.iv_main_item_picture_select;
      ImageView pictureSelectImage = rootView.findViewById(id);
      if (pictureSelectImage == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both lookups succeed, so a root of the wrong type
      // fails here with ClassCastException.
      return new MainListItemPhotoBinding((FrameLayout) rootView, pictureImage,
          pictureSelectImage);
    }
    // The message carries the full resource name of whichever ID broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
