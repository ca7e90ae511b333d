/*
 * Binds the layout_gallery_item_thumb layout to its LinearLayout root and three children: two
 * image views and a RelativeLayout. inflate creates the hierarchy, attaches it to parent only on
 * request, and passes the root to bind. bind resolves the children in field order and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.gallery.R;

import unnamed.LayoutBinding;

public final class LayoutGalleryItemThumbBinding implements LayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelector;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final RelativeLayout rlySelect;

  public LayoutGalleryItemThumbBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelector, @NonNull AppCompatImageView ivThumb,
      @NonNull RelativeLayout rlySelect) {
    this.rootView = rootView;
    this.ivSelector = ivSelector;
    this.ivThumb = ivThumb;
    this.rlySelect = rlySelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryItemThumbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryItemThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the LinearLayout root rather than parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.layout_gallery_item_thumb, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryItemThumbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both ivSelector and rlySelect missing,
      // iv_selector is named because the break happens there first.
      id = R.id.iv_selector;
      AppCompatImageView ivSelector = rootView.findViewById(id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      AppCompatImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rly_select;
      RelativeLayout rlySelect = rootView.findViewById(id);
      if (rlySelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutGalleryItemThumbBinding((LinearLayout) rootView, ivSelector, ivThumb,
          rlySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
