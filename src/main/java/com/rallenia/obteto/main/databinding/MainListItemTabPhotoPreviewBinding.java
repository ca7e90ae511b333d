/*
 * Binds the tab preview item layout, a FrameLayout holding an ImageView and a TextView, to typed
 * fields. Callers use inflate to create the item, or bind to wrap an existing view. bind resolves
 * ivTabBg and then tvTabName, and throws naming the first one that is missing.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainListItemTabPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTabBg;

  @NonNull
  public final TextView tvTabName;

  private MainListItemTabPhotoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTabBg, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivTabBg = ivTabBg;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListItemTabPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tab_bg;
      ImageView ivTabBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBg == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if bind is given a view whose
      // root is some other type, even when both children were found.
      return new MainListItemTabPhotoPreviewBinding((FrameLayout) rootView, ivTabBg, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainListItemTabPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListItemTabPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout parameters from it.
    // Setting attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.main_list_item_tab_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
