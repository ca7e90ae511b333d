/*
 * Builds an object of typed references to the item_layout_content_detail_unknown layout, whose
 * root is a LinearLayout holding a divider view and a text view. The inflate overloads build the
 * tree and pass its root to bind. bind looks up the two children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLayoutContentDetailUnknownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot; bind fills it by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout clContentRoot;

  @NonNull
  public final View ivDivider;

  @NonNull
  public final TextView tvUnknownUpgrade;

  private ItemLayoutContentDetailUnknownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContentRoot, @NonNull View ivDivider,
      @NonNull TextView tvUnknownUpgrade) {
    this.rootView = rootView;
    this.clContentRoot = clContentRoot;
    this.ivDivider = ivDivider;
    this.tvUnknownUpgrade = tvUnknownUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_content_detail_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailUnknownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even if both children exist.
      LinearLayout clContentRoot = (LinearLayout) rootView;

      id = R.id.iv_divider;
      // No cast, so any view type under this id is accepted; only its absence is rejected.
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.tv_unknown_upgrade;
      TextView tvUnknownUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnknownUpgrade == null) {
        break missingId;
      }

      return new ItemLayoutContentDetailUnknownBinding((LinearLayout) rootView, clContentRoot,
          ivDivider, tvUnknownUpgrade);
    }
    // Example: if iv_divider is missing, the run stops there with id at R.id.iv_divider, and
    // tv_unknown_upgrade is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
