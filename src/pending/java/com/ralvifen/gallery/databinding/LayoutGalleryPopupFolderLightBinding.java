/*
 * Binds the layout_gallery_popup_folder_light layout. It uses the same ids, order and fields as
 * LayoutGalleryPopupFolderBinding, so both layouts must declare rv_folder_picker and
 * view_folder_holder under a LinearLayout root. inflate builds the tree and bind returns a
 * binding, or throws NullPointerException naming the first child not found.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.gallery.R;
import com.ralvifen.gallery.picker.widget.RoundCornerRecycleView;

import unnamed.pp;

public final class LayoutGalleryPopupFolderLightBinding implements pp {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundCornerRecycleView rvFolderPicker;

  /**
   * Typed only as View, so the lookup accepts any view class with that id.
   */
  @NonNull
  public final View viewHolder;

  public LayoutGalleryPopupFolderLightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RoundCornerRecycleView rvFolderPicker,
      @NonNull View viewHolder) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvFolderPicker = rvFolderPicker;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryPopupFolderLightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPopupFolderLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the popup root rather than the parent.
    View root = inflater.inflate(R.layout.layout_gallery_popup_folder_light, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPopupFolderLightBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
      // any lookup.
      LinearLayout llContent = (LinearLayout) rootView;

      // The list is searched before view_folder_holder, so when both are absent only
      // rv_folder_picker appears in the message.
      id = R.id.rv_folder_picker;
      RoundCornerRecycleView rvFolderPicker = rootView.findViewById(id);
      if (rvFolderPicker == null) {
        break missingId;
      }

      id = R.id.view_folder_holder;
      View viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      return new LayoutGalleryPopupFolderLightBinding((LinearLayout) rootView, llContent,
          rvFolderPicker, viewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
