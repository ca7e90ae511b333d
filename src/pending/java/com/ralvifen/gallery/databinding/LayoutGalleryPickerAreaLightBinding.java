/*
 * Binds the layout_gallery_picker_area_light layout. It looks up the same five ids in the same
 * order as LayoutGalleryPickerAreaBinding and exposes the same fields. Both layouts must therefore
 * declare every one of these ids for their bind to succeed. inflate builds the tree and bind
 * returns a binding, or throws NullPointerException naming the first child not found.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ralvifen.common.recycleview.DragRecycleView;
import com.ralvifen.gallery.R;
import com.google.android.material.button.MaterialButton;

import unnamed.pp;

public final class LayoutGalleryPickerAreaLightBinding implements pp {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Despite the name, this is the root layout itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clNoPhotos;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of all the views it
   * references.
   */
  @NonNull
  public final Group groupNoPhotos;

  @NonNull
  public final ImageView ivNoPhotos;

  @NonNull
  public final MaterialButton jumpToCamera;

  @NonNull
  public final DragRecycleView pickerList;

  @NonNull
  public final TextView tvNoPhotos;

  public LayoutGalleryPickerAreaLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoPhotos, @NonNull Group groupNoPhotos,
      @NonNull ImageView ivNoPhotos, @NonNull MaterialButton jumpToCamera,
      @NonNull DragRecycleView pickerList, @NonNull TextView tvNoPhotos) {
    this.rootView = rootView;
    this.clNoPhotos = clNoPhotos;
    this.groupNoPhotos = groupNoPhotos;
    this.ivNoPhotos = ivNoPhotos;
    this.jumpToCamera = jumpToCamera;
    this.pickerList = pickerList;
    this.tvNoPhotos = tvNoPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPickerAreaLightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPickerAreaLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root itself is returned; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_gallery_picker_area_light, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPickerAreaLightBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup.
      ConstraintLayout clNoPhotos = (ConstraintLayout) rootView;

      // Each id is assigned before its search, so the thrown message names the first absent view.
      // For example, if only rv_gallery_picker is absent, the message names rv_gallery_picker.
      id = R.id.group_gallery_no_photos;
      Group groupNoPhotos = rootView.findViewById(id);
      if (groupNoPhotos == null) {
        break missingId;
      }

      id = R.id.iv_gallery_center_no_photos;
      ImageView ivNoPhotos = rootView.findViewById(id);
      if (ivNoPhotos == null) {
        break missingId;
      }

      id = R.id.jumpToCamera;
      MaterialButton jumpToCamera = rootView.findViewById(id);
      if (jumpToCamera == null) {
        break missingId;
      }

      id = R.id.rv_gallery_picker;
      DragRecycleView pickerList = rootView.findViewById(id);
      if (pickerList == null) {
        break missingId;
      }

      id = R.id.tv_gallery_no_photos_tips;
      TextView tvNoPhotos = rootView.findViewById(id);
      if (tvNoPhotos == null) {
        break missingId;
      }

      // rootView and clNoPhotos are passed the same object.
      return new LayoutGalleryPickerAreaLightBinding((ConstraintLayout) rootView, clNoPhotos,
          groupNoPhotos, ivNoPhotos, jumpToCamera, pickerList, tvNoPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
