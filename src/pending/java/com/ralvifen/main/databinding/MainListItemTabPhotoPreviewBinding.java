/*
 * Binds the main_list_item_tab_photo_preview layout, a FrameLayout root holding one ImageView and
 * one TextView. inflate loads the layout and passes the root to bind. bind looks up both children,
 * casts the root, and builds the binding.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainListItemTabPhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView tabBgImage;

  @NonNull
  public final TextView tabNameText;

  /**
   * Stores the references unchanged, with no check.
   */
  public MainListItemTabPhotoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tabBgImage, @NonNull TextView tabNameText) {
    this.rootView = rootView;
    this.tabBgImage = tabBgImage;
    this.tabNameText = tabNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListItemTabPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListItemTabPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it; the attach is
    // the separate addView call.
    View root = inflater.inflate(R.layout.main_list_item_tab_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListItemTabPhotoPreviewBinding bind(@NonNull View rootView) {
    // The first required view that is not found is reported by its resource name.
    int id;
    // iv_tab_bg is searched before tv_tab_name, so when both are absent only iv_tab_bg is
    // reported.
    missingId: {
      id = R.id.iv_tab_bg;
      ImageView tabBgImage = rootView.findViewById(id);
      if (tabBgImage == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tabNameText = rootView.findViewById(id);
      if (tabNameText == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a FrameLayout throws ClassCastException only
      // after both children are found.
      return new MainListItemTabPhotoPreviewBinding((FrameLayout) rootView, tabBgImage,
          tabNameText);
    }
    // getResourceName produces the package:type/entry form that is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
