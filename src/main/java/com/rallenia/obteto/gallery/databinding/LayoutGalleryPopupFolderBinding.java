/*
 * Binds the folder popup layout: inflate builds the view tree, and bind turns it into a binding
 * that holds the root, the folder list and a holder view. The root doubles as
 * llFolderPopupContainer, so those two fields always point at the same LinearLayout, and only the
 * two child views are searched for by id.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;
import com.rallenia.obteto.gallery.picker.widget.RoundCornerRecycleView;

public final class LayoutGalleryPopupFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFolderPopupContainer;

  @NonNull
  public final RoundCornerRecycleView rvFolderPicker;

  @NonNull
  public final View viewFolderHolder;

  private LayoutGalleryPopupFolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFolderPopupContainer,
      @NonNull RoundCornerRecycleView rvFolderPicker, @NonNull View viewFolderHolder) {
    this.rootView = rootView;
    this.llFolderPopupContainer = llFolderPopupContainer;
    this.rvFolderPicker = rvFolderPicker;
    this.viewFolderHolder = viewFolderHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static LayoutGalleryPopupFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPopupFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and attaching is done separately below,
    // so bind works on the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gallery_popup_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPopupFolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root cast to LinearLayout rather than a lookup, so it cannot trigger
      // the missing-id path. A root of any other type throws ClassCastException here instead.
      LinearLayout llFolderPopupContainer = (LinearLayout) rootView;

      id = R.id.rv_folder_picker;
      RoundCornerRecycleView rvFolderPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvFolderPicker == null) {
        break missingId;
      }

      id = R.id.view_folder_holder;
      View viewFolderHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewFolderHolder == null) {
        break missingId;
      }

      return new LayoutGalleryPopupFolderBinding((LinearLayout) rootView, llFolderPopupContainer,
          rvFolderPicker, viewFolderHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
