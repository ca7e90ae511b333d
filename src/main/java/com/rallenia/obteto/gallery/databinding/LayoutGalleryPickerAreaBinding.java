/*
 * Wraps the gallery picker area layout: a ConstraintLayout root, also exposed as
 * galleryCenterArea, plus a ConstraintLayout Group, an empty-state image and tip text, a
 * MaterialButton and a DragRecycleView. Both inflate overloads go through bind. bind casts the
 * root first, then resolves the five children in order and throws on the first one absent, so
 * every public field of a returned binding is set.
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

public final class LayoutGalleryPickerAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root by a cast rather than found by id.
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

  private LayoutGalleryPickerAreaBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGalleryPickerAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPickerAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, addView attaches the
    // root, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_gallery_picker_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPickerAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child is looked up.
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

      // Set before the search like every other id, so if this view is absent the exception names
      // jumpToCamera, and rv_gallery_picker and the tips text are never checked.
      id = R.id.jumpToCamera;
      MaterialButton jumpToCamera = ViewBindings.findChildViewById(rootView, id);
      if (jumpToCamera == null) {
        break missingId;
      }

      id = R.id.rv_gallery_picker;
      // The found view must actually be a DragRecycleView; a plain RecyclerView with this id fails
      // with ClassCastException at this assignment.
      DragRecycleView rvGalleryPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryPicker == null) {
        break missingId;
      }

      id = R.id.tv_gallery_no_photos_tips;
      TextView tvGalleryNoPhotosTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryNoPhotosTips == null) {
        break missingId;
      }

      return new LayoutGalleryPickerAreaBinding((ConstraintLayout) rootView, galleryCenterArea,
          groupGalleryNoPhotos, ivGalleryCenterNoPhotos, jumpToCamera, rvGalleryPicker,
          tvGalleryNoPhotosTips);
    }
    // On failure, id holds the first id not found, and its resource name is placed in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
