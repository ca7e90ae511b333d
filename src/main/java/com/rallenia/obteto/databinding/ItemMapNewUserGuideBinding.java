/*
 * Exposes the icon and title views of the layout R.layout.item_map_new_user_guide, rooted at a
 * ConstraintLayout, as final fields of one holder. inflate creates the views and calls bind. bind
 * searches for iv_icon and then tv_title, and either builds the holder or throws a
 * NullPointerException naming the absent ID.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMapNewUserGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  public ItemMapNewUserGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params suited to parent. Attaching stays
    // optional and, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapNewUserGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The snake_case iv_icon is a different resource ID from the camelCase ivIcon that
      // ItemMapBottomCardLastBinding looks up.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException instead of the missing-ID error.
      return new ItemMapNewUserGuideBinding((ConstraintLayout) rootView, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
