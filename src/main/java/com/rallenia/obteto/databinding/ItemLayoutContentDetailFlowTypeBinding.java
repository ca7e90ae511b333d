/*
 * Binds item_layout_content_detail_flow_type, whose root is a NestedScrollView, to its child views
 * plus two nested bindings for included sub-layouts. bind finds each child by id in turn. For
 * ic_time_delete and ic_user_info, it finds the included view and passes it to the matching
 * binding class's bind, then stores the returned holder instead of the raw view. The root is also
 * exposed as nsContentRoot, so that field and getRoot return the same object. Any child lookup
 * that returns null ends in a NullPointerException naming that id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemLayoutContentDetailFlowTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clCardRoot;

  /**
   * Holds the binding object built from the ic_time_delete view, not the view itself.
   */
  @NonNull
  public final ItemLayoutContentDetailTimeDeleteBinding icTimeDelete;

  @NonNull
  public final ItemLayoutContentDetailUserInfoBinding icUserInfo;

  @NonNull
  public final ImageView ivFlowStatusContent;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final LinearLayoutCompat llActionTitle;

  /**
   * This is the same object as rootView: bind takes it from a cast of the root rather than from an
   * id lookup.
   */
  @NonNull
  public final NestedScrollView nsContentRoot;

  @NonNull
  public final AppCompatTextView tvFlowStatusContent;

  @NonNull
  public final AppCompatTextView tvLook;

  @NonNull
  public final AppCompatTextView tvStatusContent;

  private ItemLayoutContentDetailFlowTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clCardRoot,
      @NonNull ItemLayoutContentDetailTimeDeleteBinding icTimeDelete,
      @NonNull ItemLayoutContentDetailUserInfoBinding icUserInfo,
      @NonNull ImageView ivFlowStatusContent, @NonNull ShapeableImageView ivImage,
      @NonNull LinearLayoutCompat llActionTitle, @NonNull NestedScrollView nsContentRoot,
      @NonNull AppCompatTextView tvFlowStatusContent, @NonNull AppCompatTextView tvLook,
      @NonNull AppCompatTextView tvStatusContent) {
    this.rootView = rootView;
    this.clCardRoot = clCardRoot;
    this.icTimeDelete = icTimeDelete;
    this.icUserInfo = icUserInfo;
    this.ivFlowStatusContent = ivFlowStatusContent;
    this.ivImage = ivImage;
    this.llActionTitle = llActionTitle;
    this.nsContentRoot = nsContentRoot;
    this.tvFlowStatusContent = tvFlowStatusContent;
    this.tvLook = tvLook;
    this.tvStatusContent = tvStatusContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailFlowTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailFlowTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root. The manual addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_content_detail_flow_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailFlowTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cl_card_root;
      ConstraintLayout clCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCardRoot == null) {
        break missingId;
      }

      id = R.id.ic_time_delete;
      // Only the presence of the included view is checked here. Whatever its own bind requires of
      // its children is decided in that class, and any exception it throws passes straight out of
      // this method.
      View icTimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (icTimeDelete == null) {
        break missingId;
      }
      ItemLayoutContentDetailTimeDeleteBinding binding_icTimeDelete = ItemLayoutContentDetailTimeDeleteBinding.bind(icTimeDelete);

      id = R.id.ic_user_info;
      View icUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (icUserInfo == null) {
        break missingId;
      }
      ItemLayoutContentDetailUserInfoBinding binding_icUserInfo = ItemLayoutContentDetailUserInfoBinding.bind(icUserInfo);

      id = R.id.iv_flow_status_content;
      ImageView ivFlowStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowStatusContent == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_action_title;
      LinearLayoutCompat llActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llActionTitle == null) {
        break missingId;
      }

      // There is no id lookup and no break here, because the root fills this role. A root of
      // another type therefore fails this cast with ClassCastException rather than the
      // missing-view message.
      NestedScrollView nsContentRoot = (NestedScrollView) rootView;

      id = R.id.tv_flow_status_content;
      AppCompatTextView tvFlowStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_look;
      AppCompatTextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_status_content;
      AppCompatTextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and nsContentRoot refer to
      // the same view.
      return new ItemLayoutContentDetailFlowTypeBinding((NestedScrollView) rootView, clCardRoot,
          binding_icTimeDelete, binding_icUserInfo, ivFlowStatusContent, ivImage, llActionTitle,
          nsContentRoot, tvFlowStatusContent, tvLook, tvStatusContent);
    }
    // Example: if ic_user_info is missing, clCardRoot and the time-delete include have already
    // been found and bound. id is then R.id.ic_user_info and the message names it, and the
    // time-delete binding built earlier is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
