/*
 * Holds typed references to the views of the item_layout_profile_status_new_photo_status layout:
 * the root ConstraintLayout, two AppCompatImageViews and a ShapeableImageView. Both inflate
 * overloads funnel into bind, which is the only caller of the private constructor, so every
 * instance has all its fields set and non-null. bind checks the required children in a fixed order
 * and throws on the first one that is absent.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemLayoutProfileStatusNewPhotoStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts the root itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clStatusContent;

  @NonNull
  public final AppCompatImageView ivBon;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  @NonNull
  public final ShapeableImageView ivStatusPhoto;

  private ItemLayoutProfileStatusNewPhotoStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStatusContent, @NonNull AppCompatImageView ivBon,
      @NonNull AppCompatImageView ivStatusIcon, @NonNull ShapeableImageView ivStatusPhoto) {
    this.rootView = rootView;
    this.clStatusContent = clStatusContent;
    this.ivBon = ivBon;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusPhoto = ivStatusPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProfileStatusNewPhotoStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewPhotoStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false still lets the inflater give the root layout
    // params from that parent; attaching happens below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_layout_profile_status_new_photo_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewPhotoStatusBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id left at the ID just tried, so the message names the
    // first missing view, e.g. iv_status_icon when iv_bon was found but iv_status_icon was not.
    missingId: {
      ConstraintLayout clStatusContent = (ConstraintLayout) rootView;

      id = R.id.iv_bon;
      AppCompatImageView ivBon = ViewBindings.findChildViewById(rootView, id);
      if (ivBon == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      AppCompatImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_photo;
      ShapeableImageView ivStatusPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPhoto == null) {
        break missingId;
      }

      return new ItemLayoutProfileStatusNewPhotoStatusBinding((ConstraintLayout) rootView,
          clStatusContent, ivBon, ivStatusIcon, ivStatusPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
