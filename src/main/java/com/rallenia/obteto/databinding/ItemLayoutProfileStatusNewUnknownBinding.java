/*
 * Holds typed references to the views of the item_layout_profile_status_new_unknown layout: an
 * AppCompatImageView, a FrameLayout and a TextView under a root ConstraintLayout. bind looks up
 * the three children in order and passes them with the cast root to the private constructor, which
 * both inflate overloads reach through bind. Unlike the other profile-status bindings here, the
 * root is exposed only through getRoot, with no extra field pointing at it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLayoutProfileStatusNewUnknownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBon;

  /**
   * Typed as FrameLayout, so the view under iv_status_photo is assigned to a FrameLayout variable
   * in bind; a view of another type under that ID fails the cast there.
   */
  @NonNull
  public final FrameLayout ivStatusPhoto;

  @NonNull
  public final TextView tvUnknownUpgrade;

  private ItemLayoutProfileStatusNewUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBon, @NonNull FrameLayout ivStatusPhoto,
      @NonNull TextView tvUnknownUpgrade) {
    this.rootView = rootView;
    this.ivBon = ivBon;
    this.ivStatusPhoto = ivStatusPhoto;
    this.tvUnknownUpgrade = tvUnknownUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProfileStatusNewUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_profile_status_new_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProfileStatusNewUnknownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not cast until construction, so a root of the wrong type fails only after all
      // three lookups succeed.
      id = R.id.iv_bon;
      AppCompatImageView ivBon = ViewBindings.findChildViewById(rootView, id);
      if (ivBon == null) {
        break missingId;
      }

      id = R.id.iv_status_photo;
      FrameLayout ivStatusPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPhoto == null) {
        break missingId;
      }

      id = R.id.tv_unknown_upgrade;
      TextView tvUnknownUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknownUpgrade == null) {
        break missingId;
      }

      return new ItemLayoutProfileStatusNewUnknownBinding((ConstraintLayout) rootView, ivBon,
          ivStatusPhoto, tvUnknownUpgrade);
    }
    // id still holds the ID of the lookup that broke out, so the message names that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
