/*
 * Binds the small avatar layout's select icon, avatar image and nickname text under a
 * ConstraintLayout root. It uses the same three ids as the big avatar binding, so the two classes
 * differ only in the layout resource they inflate.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class SuperbonSmallAvatarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvNickname;

  public SuperbonSmallAvatarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull ShapeableImageView sivAvatar,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.sivAvatar = sivAvatar;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperbonSmallAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperbonSmallAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from the
    // parent. attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.superbon_small_avatar_layout, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperbonSmallAvatarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in declaration order. Each absent child breaks out of the block with
    // id naming it.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = rootView.findViewById(id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new SuperbonSmallAvatarLayoutBinding((ConstraintLayout) rootView, ivSelect, sivAvatar,
          tvNickname);
    }
    // With iv_select missing, for example, the first lookup already breaks and the message names
    // iv_select, while the other two are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
