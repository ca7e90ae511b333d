/*
 * Wraps the light picker area layout and exposes the same fields, in the same lookup order, as
 * LayoutGalleryPickerAreaBinding. Only the inflated layout differs. bind checks nothing about
 * which layout produced rootView, so any tree with these ids and view types can be bound. It casts
 * the root as galleryCenterArea first, then resolves five children and throws on the first one
 * absent, leaving no field null in a returned binding.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.common.recycleview.DragRecycleView;
import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryPickerAreaLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An alias of rootView, set from the root by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout galleryCenterArea;

  @NonNull
  public final Group groupGalleryNoPhotos;

  @NonNull
  public final ImageView ivGalleryCenterNoPhotos;

  @NonNull
  public final MaterialButton jumpToCamera;

  @NonNull
  public final DragRecycleView rvGalleryPicker;

  @NonNull
  public final TextView tvGalleryNoPhotosTips;

  private LayoutGalleryPickerAreaLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout galleryCenterArea, @NonNull Group groupGalleryNoPhotos,
      @NonNull ImageView ivGalleryCenterNoPhotos, @NonNull MaterialButton jumpToCamera,
      @NonNull DragRecycleView rvGalleryPicker, @NonNull TextView tvGalleryNoPhotosTips) {
    this.rootView = rootView;
    this.galleryCenterArea = galleryCenterArea;
    this.groupGalleryNoPhotos = groupGalleryNoPhotos;
    this.ivGalleryCenterNoPhotos = ivGalleryCenterNoPhotos;
    this.jumpToCamera = jumpToCamera;
    this.rvGalleryPicker = rvGalleryPicker;
    this.tvGalleryNoPhotosTips = tvGalleryNoPhotosTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPickerAreaLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPickerAreaLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only supplies layout params, and
    // addView attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gallery_picker_area_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPickerAreaLightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before the lookups.
      ConstraintLayout galleryCenterArea = (ConstraintLayout) rootView;

      id = R.id.group_gallery_no_photos;
      Group groupGalleryNoPhotos = ViewBindings.findChildViewById(rootView, id);
      if (groupGalleryNoPhotos == null) {
        break missingId;
      }

      id = R.id.iv_gallery_center_no_photos;
      ImageView ivGalleryCenterNoPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryCenterNoPhotos == null) {
        break missingId;
      }

      // For example, with the Group and the empty-state image found but this button absent, the
      // third check breaks, and the message names jumpToCamera.
      id = R.id.jumpToCamera;
      MaterialButton jumpToCamera = ViewBindings.findChildViewById(rootView, id);
      if (jumpToCamera == null) {
        break missingId;
      }

      id = R.id.rv_gallery_picker;
      // The assignment enforces DragRecycleView as the type; a view with this id of another type
      // throws ClassCastException instead of being reported as missing.
      DragRecycleView rvGalleryPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryPicker == null) {
        break missingId;
      }

      id = R.id.tv_gallery_no_photos_tips;
      TextView tvGalleryNoPhotosTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryNoPhotosTips == null) {
        break missingId;
      }

      return new LayoutGalleryPickerAreaLightBinding((ConstraintLayout) rootView,
          galleryCenterArea, groupGalleryNoPhotos, ivGalleryCenterNoPhotos, jumpToCamera,
          rvGalleryPicker, tvGalleryNoPhotosTips);
    }
    // Reached only by a break, so id always holds the first failed lookup, and its resource name
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
