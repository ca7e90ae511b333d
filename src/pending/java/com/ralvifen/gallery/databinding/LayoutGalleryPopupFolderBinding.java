/*
 * Binds the layout_gallery_popup_folder layout: a LinearLayout root holding a
 * RoundCornerRecycleView and a plain View. inflate builds the tree and bind finds the list first,
 * then the view. bind returns a binding, or throws NullPointerException naming whichever child is
 * not found first.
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

public final class LayoutGalleryPopupFolderBinding implements pp {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundCornerRecycleView rvFolderPicker;

  /**
   * Typed only as View, so any view class under view_folder_holder satisfies the lookup.
   */
  @NonNull
  public final View viewHolder;

  public LayoutGalleryPopupFolderBinding(@NonNull LinearLayout rootView,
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
  public static LayoutGalleryPopupFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPopupFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the popup root itself comes back.
    View root = inflater.inflate(R.layout.layout_gallery_popup_folder, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPopupFolderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      // id is set before each search. If both children are absent, the message names
      // rv_folder_picker, because that lookup runs first.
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

      return new LayoutGalleryPopupFolderBinding((LinearLayout) rootView, llContent, rvFolderPicker,
          viewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
