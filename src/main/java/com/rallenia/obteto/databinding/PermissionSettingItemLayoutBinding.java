/*
 * Binds the permission_setting_item_layout views to typed final fields. inflate produces the view
 * tree and passes its root to bind. bind finds an AppCompatImageView and an AppCompatTextView by
 * id and stores them with the root, cast to ConstraintLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class PermissionSettingItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvItemName;

  public PermissionSettingItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatTextView tvItemName) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_setting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionSettingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_right;
      // The cast needs the view under iv_right to be an AppCompatImageView. A plain ImageView
      // there throws ClassCastException rather than the missing-view error.
      AppCompatImageView ivRight = (AppCompatImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = (AppCompatTextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded. The root cast requires the layout's top element
      // to be a ConstraintLayout.
      return new PermissionSettingItemLayoutBinding((ConstraintLayout) rootView, ivRight,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
