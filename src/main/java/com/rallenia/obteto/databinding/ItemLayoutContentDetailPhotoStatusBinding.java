/*
 * Wraps item_layout_content_detail_photo_status: a LinearLayout root containing a divider, a
 * status image and a description text. inflate produces the tree and calls bind. bind exposes the
 * root twice, through getRoot and as clContentRoot. It finds the other three children by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLayoutContentDetailPhotoStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root view itself, not a child: bind assigns it from a cast of rootView.
   */
  @NonNull
  public final LinearLayout clContentRoot;

  @NonNull
  public final View ivDivider;

  @NonNull
  public final AppCompatImageView ivStatusPhoto;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ItemLayoutContentDetailPhotoStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContentRoot, @NonNull View ivDivider,
      @NonNull AppCompatImageView ivStatusPhoto, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.clContentRoot = clContentRoot;
    this.ivDivider = ivDivider;
    this.ivStatusPhoto = ivStatusPhoto;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailPhotoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailPhotoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout root. parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_layout_content_detail_photo_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailPhotoStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // This is taken from the root before id is set, which compiles because no break occurs
      // before the first assignment below. It needs no lookup, so it can never trigger the break,
      // and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout clContentRoot = (LinearLayout) rootView;

      id = R.id.iv_divider;
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_status_photo;
      AppCompatImageView ivStatusPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPhoto == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The first two arguments are the same view, cast twice.
      return new ItemLayoutContentDetailPhotoStatusBinding((LinearLayout) rootView, clContentRoot,
          ivDivider, ivStatusPhoto, tvDescription);
    }
    // Example: with iv_status_photo absent, the divider lookup succeeds and id ends as
    // R.id.iv_status_photo, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
