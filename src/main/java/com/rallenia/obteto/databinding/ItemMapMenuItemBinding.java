/*
 * Gives typed access to the item_map_menu_item layout, two AppCompatImageViews under a
 * RelativeLayout root. inflate builds the view tree and passes its root to bind, which finds both
 * images by ID and throws if either is missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemMapMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final AppCompatImageView ivMenuSelected;

  private ItemMapMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivItemIcon, @NonNull AppCompatImageView ivMenuSelected) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.ivMenuSelected = ivMenuSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // ivItemIcon is looked up first; if it is missing, the block exits at once with id set to
    // R.id.ivItemIcon and iv_menu_selected is never searched.
    missingId: {
      id = R.id.ivItemIcon;
      AppCompatImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu_selected;
      AppCompatImageView ivMenuSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuSelected == null) {
        break missingId;
      }

      return new ItemMapMenuItemBinding((RelativeLayout) rootView, ivItemIcon, ivMenuSelected);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
