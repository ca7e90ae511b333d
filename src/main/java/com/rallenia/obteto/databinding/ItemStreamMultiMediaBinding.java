/*
 * Exposes the two image views, ivLiveIcon and ivPhoto, of a ConstraintLayout-rooted media item.
 * Either inflate overload produces the view tree and routes it to bind, where both children are
 * resolved by id before the private constructor is called. A missing child stops construction and
 * raises a NullPointerException that names the id from the resources.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemStreamMultiMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLiveIcon;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public static ItemStreamMultiMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamMultiMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root, which bind expects; the
    // separate addView covers attachment and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_stream_multi_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemStreamMultiMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLiveIcon, @NonNull AppCompatImageView ivPhoto) {
    this.rootView = rootView;
    this.ivLiveIcon = ivLiveIcon;
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static ItemStreamMultiMediaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The field names are camelCase while these ids are snake_case, so the field name does not
      // match the id to search for in the layout.
      id = R.id.iv_live_icon;
      AppCompatImageView ivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemStreamMultiMediaBinding((ConstraintLayout) rootView, ivLiveIcon, ivPhoto);
    }
    // If iv_live_icon exists but iv_photo does not, id holds R.id.iv_photo here and the message
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
