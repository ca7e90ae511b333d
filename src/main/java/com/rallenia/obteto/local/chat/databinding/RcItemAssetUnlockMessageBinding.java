/*
 * Gives typed access to the rc_item_asset_unlock_message layout: one asset icon and four avatar
 * images under a LinearLayout root. inflate builds the tree and delegates to bind. bind checks the
 * five children in a fixed order and either returns a complete binding or throws for the first one
 * not found.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.local.chat.R;

public final class RcItemAssetUnlockMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAssetIcon;

  /**
   * The four avatars are separate fields rather than a list, so callers address each slot by its
   * number; bind requires all four to exist in the layout.
   */
  @NonNull
  public final RoundedImageView ivAvatar1;

  @NonNull
  public final RoundedImageView ivAvatar2;

  @NonNull
  public final RoundedImageView ivAvatar3;

  @NonNull
  public final RoundedImageView ivAvatar4;

  private RcItemAssetUnlockMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAssetIcon, @NonNull RoundedImageView ivAvatar1,
      @NonNull RoundedImageView ivAvatar2, @NonNull RoundedImageView ivAvatar3,
      @NonNull RoundedImageView ivAvatar4) {
    this.rootView = rootView;
    this.ivAssetIcon = ivAssetIcon;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemAssetUnlockMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemAssetUnlockMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind later casts
    // to LinearLayout; parent only provides layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.rc_item_asset_unlock_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemAssetUnlockMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error names: with both iv_assetIcon and iv_avatar3
      // absent, the first check breaks out and only iv_assetIcon is reported.
      id = R.id.iv_assetIcon;
      AppCompatImageView ivAssetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetIcon == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      RoundedImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      RoundedImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      RoundedImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar4;
      RoundedImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new RcItemAssetUnlockMessageBinding((LinearLayout) rootView, ivAssetIcon, ivAvatar1,
          ivAvatar2, ivAvatar3, ivAvatar4);
    }
    // id still holds the last id tried, the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
