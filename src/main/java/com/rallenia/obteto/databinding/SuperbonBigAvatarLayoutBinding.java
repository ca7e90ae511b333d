/*
 * Gives typed access to the big avatar layout's select icon, avatar image and nickname text, held
 * in final fields next to the ConstraintLayout root. Both inflate overloads build the layout and
 * end in bind. bind looks up each child by id and builds the instance only when all three are
 * present.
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

public final class SuperbonBigAvatarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvNickname;

  public SuperbonBigAvatarLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static SuperbonBigAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperbonBigAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.superbon_big_avatar_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperbonBigAvatarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view. The labeled break skips the
    // constructor and leaves id holding that view's id.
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

      return new SuperbonBigAvatarLayoutBinding((ConstraintLayout) rootView, ivSelect, sivAvatar,
          tvNickname);
    }
    // For example, if tv_nickname is missing, id still holds R.id.tv_nickname and the message ends
    // with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
