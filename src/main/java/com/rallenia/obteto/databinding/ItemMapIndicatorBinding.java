/*
 * Gives typed access to the ShapeableImageView and TextView inside the layout
 * R.layout.item_map_indicator, whose root is a LinearLayout. inflate creates the tree and calls
 * bind. bind searches for iv_pic and then tv_text, and builds the holder only if both exist.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMapIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final TextView tvText;

  public ItemMapIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivPic, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the root. Attachment,
    // when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pic;
      ShapeableImageView ivPic = (ShapeableImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemMapIndicatorBinding((LinearLayout) rootView, ivPic, tvText);
    }
    // If iv_pic is absent, the break leaves id at R.id.iv_pic and the exception names that
    // resource. tv_text is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
