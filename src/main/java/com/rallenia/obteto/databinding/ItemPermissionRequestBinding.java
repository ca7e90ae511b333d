/*
 * Binds the item_permission_request layout to typed fields for its two image views and two text
 * views, with a LinearLayout as root. Both inflate overloads create the view tree and hand the
 * root to bind. bind looks up the four children in declaration order and builds the immutable
 * holder only when none is missing; otherwise it throws with the first missing id's resource name.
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

public final class ItemPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icPermissionIcon;

  @NonNull
  public final AppCompatImageView ivLocationPermission;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvLocationTitle;

  private ItemPermissionRequestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icPermissionIcon,
      @NonNull AppCompatImageView ivLocationPermission, @NonNull TextView tvLocationDesc,
      @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.icPermissionIcon = icPermissionIcon;
    this.ivLocationPermission = ivLocationPermission;
    this.tvLocationDesc = tvLocationDesc;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout params, while the code below
    // decides whether to attach.
    View root = inflater.inflate(R.layout.item_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionRequestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookup order sets which id the error reports: if icPermissionIcon and tv_location_desc are
      // both missing, the message names icPermissionIcon.
      id = R.id.icPermissionIcon;
      AppCompatImageView icPermissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (icPermissionIcon == null) {
        break missingId;
      }

      id = R.id.iv_location_permission;
      AppCompatImageView ivLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPermission == null) {
        break missingId;
      }

      id = R.id.tv_location_desc;
      TextView tvLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups, so a root of another type throws
      // ClassCastException here.
      return new ItemPermissionRequestBinding((LinearLayout) rootView, icPermissionIcon,
          ivLocationPermission, tvLocationDesc, tvLocationTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
