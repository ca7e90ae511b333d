/*
 * Builds an object of typed references to the views of the item_layout_content_detail_type6
 * layout: a scrolling root, one included user-info section and one text view. bind finds the two
 * children by id, wraps the included section in its own binding class and calls the private
 * constructor. If either child is absent, it throws a NullPointerException naming the first
 * missing id. No time-delete section is looked up for this layout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLayoutContentDetailType6Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ItemLayoutContentDetailUserInfoBinding icUserInfo;

  /**
   * Aliases the root view; bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView nsContentRoot;

  @NonNull
  public final TextView tvUnknownUpgrade;

  private ItemLayoutContentDetailType6Binding(@NonNull NestedScrollView rootView,
      @NonNull ItemLayoutContentDetailUserInfoBinding icUserInfo,
      @NonNull NestedScrollView nsContentRoot, @NonNull TextView tvUnknownUpgrade) {
    this.rootView = rootView;
    this.icUserInfo = icUserInfo;
    this.nsContentRoot = nsContentRoot;
    this.tvUnknownUpgrade = tvUnknownUpgrade;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added by addView only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_content_detail_type6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailType6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      View icUserInfo;
      id = R.id.ic_user_info;
      icUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (icUserInfo == null) {
        break missingId;
      }
      ItemLayoutContentDetailUserInfoBinding binding_icUserInfo = ItemLayoutContentDetailUserInfoBinding.bind(icUserInfo);

      // Reached only after ic_user_info is found; the cast throws ClassCastException if the root
      // is not a NestedScrollView.
      NestedScrollView nsContentRoot = (NestedScrollView) rootView;

      id = R.id.tv_unknown_upgrade;
      TextView tvUnknownUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnknownUpgrade == null) {
        break missingId;
      }

      return new ItemLayoutContentDetailType6Binding((NestedScrollView) rootView, binding_icUserInfo,
          nsContentRoot, tvUnknownUpgrade);
    }
    // Example: when tv_unknown_upgrade is absent, id holds R.id.tv_unknown_upgrade, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
