/*
 * Builds an object of typed references to the views of the item_layout_content_detail_type3
 * layout: a scrolling root, two included sections, a status image and a description text. Either
 * inflate overload creates the view tree and passes its root to bind. bind finds each required
 * child by id, wraps the two included sections in their own binding classes and passes everything
 * to the private constructor. A missing child ends bind with a NullPointerException naming that
 * id, so no half-filled binding is returned.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLayoutContentDetailType3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ItemLayoutContentDetailTimeDeleteBinding icTimeDelete;

  @NonNull
  public final ItemLayoutContentDetailUserInfoBinding icUserInfo;

  @NonNull
  public final AppCompatImageView ivStatusPhoto;

  /**
   * Refers to the same object as getRoot, since bind casts rootView itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final NestedScrollView nsContentRoot;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ItemLayoutContentDetailType3Binding(@NonNull NestedScrollView rootView,
      @NonNull ItemLayoutContentDetailTimeDeleteBinding icTimeDelete,
      @NonNull ItemLayoutContentDetailUserInfoBinding icUserInfo,
      @NonNull AppCompatImageView ivStatusPhoto, @NonNull NestedScrollView nsContentRoot,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.icTimeDelete = icTimeDelete;
    this.icUserInfo = icUserInfo;
    this.ivStatusPhoto = ivStatusPhoto;
    this.nsContentRoot = nsContentRoot;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards gives one path for both cases.
    // attachToParent true needs a non-null parent, or the call on parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_layout_content_detail_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailType3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the id that failed;
    // only a full pass reaches the return inside it.
    missingId: {
      View icTimeDelete;
      id = R.id.ic_time_delete;
      icTimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (icTimeDelete == null) {
        break missingId;
      }
      ItemLayoutContentDetailTimeDeleteBinding binding_icTimeDelete = ItemLayoutContentDetailTimeDeleteBinding.bind(icTimeDelete);

      View icUserInfo;
      id = R.id.ic_user_info;
      icUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (icUserInfo == null) {
        break missingId;
      }
      ItemLayoutContentDetailUserInfoBinding binding_icUserInfo = ItemLayoutContentDetailUserInfoBinding.bind(icUserInfo);

      id = R.id.iv_status_photo;
      AppCompatImageView ivStatusPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, once the three
      // earlier lookups have succeeded.
      NestedScrollView nsContentRoot = (NestedScrollView) rootView;

      id = R.id.tv_description;
      AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ItemLayoutContentDetailType3Binding((NestedScrollView) rootView,
          binding_icTimeDelete, binding_icUserInfo, ivStatusPhoto, nsContentRoot, tvDescription);
    }
    // Example: with every child present except tv_description, id is R.id.tv_description here, and
    // the message ends with that entry's resource name, such as package:id/tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
