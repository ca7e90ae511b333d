/*
 * Binds R.layout.layout_camera_picture_item, a ConstraintLayout root with one required ImageView
 * thumbnail. Inflating always ends in bind. bind finds the thumbnail by id and throws with that
 * id's resource name when it is absent.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.camera.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCameraPictureItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.iv_camera_thumbnail; the field name does not repeat the prefix.
   */
  @NonNull
  public final ImageView thumbnail;

  public LayoutCameraPictureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and keeps attach false, so the new root is returned;
    // attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_camera_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraPictureItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so a failure can only name iv_camera_thumbnail.
      id = R.id.iv_camera_thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after the thumbnail is found; a root of another
      // type throws ClassCastException.
      return new LayoutCameraPictureItemBinding((ConstraintLayout) rootView, thumbnail);
    }
    // Because only one id is checked, this message always names the thumbnail resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
