/*
 * Binds the light folder popup layout, which has the same ids and view types as
 * LayoutGalleryPopupFolderBinding but is inflated from layout_gallery_popup_folder_light. bind
 * reads the root as the container, then finds the folder list and holder view by id, and throws on
 * the first one that is absent.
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

public final class LayoutGalleryPopupFolderLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFolderPopupContainer;

  @NonNull
  public final RoundCornerRecycleView rvFolderPicker;

  @NonNull
  public final View viewFolderHolder;

  private LayoutGalleryPopupFolderLightBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static LayoutGalleryPopupFolderLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryPopupFolderLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so the addView below is the only attach.
    // This requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.layout_gallery_popup_folder_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryPopupFolderLightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken straight from the root, so this field and getRoot return the same object, and a
      // non-LinearLayout root fails with ClassCastException before any lookup.
      LinearLayout llFolderPopupContainer = (LinearLayout) rootView;

      // rv_folder_picker is checked before view_folder_holder, so when both are absent the message
      // names rv_folder_picker.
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

      return new LayoutGalleryPopupFolderLightBinding((LinearLayout) rootView,
          llFolderPopupContainer, rvFolderPicker, viewFolderHolder);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into the readable name
    // used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
