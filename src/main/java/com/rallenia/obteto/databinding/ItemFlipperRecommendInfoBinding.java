/*
 * Binds the item_flipper_recommend_info layout, a LinearLayout root with the AppCompatImageView
 * ivUserProfile and the TextView tvNickname. inflate creates the root and bind resolves the two
 * views in that order. bind returns a binding only when both exist and otherwise throws with the
 * missing id's name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemFlipperRecommendInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivUserProfile;

  @NonNull
  public final TextView tvNickname;

  private ItemFlipperRecommendInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivUserProfile, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivUserProfile = ivUserProfile;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlipperRecommendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root is not attached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlipperRecommendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the inflated root for bind instead of the parent. The
    // parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.item_flipper_recommend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlipperRecommendInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // If ivUserProfile is missing, the throw names it even when tvNickname is also missing, since
    // the first failure breaks out at once.
    missingId: {
      id = R.id.ivUserProfile;
      AppCompatImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemFlipperRecommendInfoBinding((LinearLayout) rootView, ivUserProfile,
          tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
