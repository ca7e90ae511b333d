/*
 * Builds an object of typed references to the views of the item_layout_content_detail_type4
 * layout: a scrolling root, two included sections, a FrameLayout container named for video, a
 * StatusVideoPrepareView and a description text. The inflate overloads create the tree and pass
 * its root to bind. bind looks up the five children in a fixed order, wraps the two included
 * sections in their own binding classes, and calls the private constructor only after all of them
 * are found. The first child that cannot be found stops bind with a NullPointerException that
 * names its id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView;

public final class ItemLayoutContentDetailType4Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ItemLayoutContentDetailTimeDeleteBinding icTimeDelete;

  @NonNull
  public final ItemLayoutContentDetailUserInfoBinding icUserInfo;

  @NonNull
  public final NestedScrollView nsContentRoot;

  @NonNull
  public final FrameLayout playerContainerVideo;

  @NonNull
  public final StatusVideoPrepareView prepareView;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Private, so each instance comes from bind after all of its null checks have passed.
   */
  private ItemLayoutContentDetailType4Binding(@NonNull NestedScrollView rootView,
      @NonNull ItemLayoutContentDetailTimeDeleteBinding icTimeDelete,
      @NonNull ItemLayoutContentDetailUserInfoBinding icUserInfo,
      @NonNull NestedScrollView nsContentRoot, @NonNull FrameLayout playerContainerVideo,
      @NonNull StatusVideoPrepareView prepareView, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.icTimeDelete = icTimeDelete;
    this.icUserInfo = icUserInfo;
    this.nsContentRoot = nsContentRoot;
    this.playerContainerVideo = playerContainerVideo;
    this.prepareView = prepareView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_content_detail_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailType4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      View icTimeDelete;
      id = R.id.ic_time_delete;
      icTimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (icTimeDelete == null) {
        break missingId;
      }
      // The included layout's own views are reached through this nested binding rather than
      // through fields of this class.
      ItemLayoutContentDetailTimeDeleteBinding binding_icTimeDelete = ItemLayoutContentDetailTimeDeleteBinding.bind(icTimeDelete);

      View icUserInfo;
      id = R.id.ic_user_info;
      icUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (icUserInfo == null) {
        break missingId;
      }
      ItemLayoutContentDetailUserInfoBinding binding_icUserInfo = ItemLayoutContentDetailUserInfoBinding.bind(icUserInfo);

      // nsContentRoot is the root itself; this cast throws ClassCastException if the inflated root
      // is not a NestedScrollView.
      NestedScrollView nsContentRoot = (NestedScrollView) rootView;

      id = R.id.player_container_video;
      FrameLayout playerContainerVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerContainerVideo == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      // A view with this id that is not a StatusVideoPrepareView fails at this cast with
      // ClassCastException, before the null check runs.
      StatusVideoPrepareView prepareView = (StatusVideoPrepareView) ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ItemLayoutContentDetailType4Binding((NestedScrollView) rootView,
          binding_icTimeDelete, binding_icUserInfo, nsContentRoot, playerContainerVideo, prepareView,
          tvDescription);
    }
    // Example: if both player_container_video and prepare_view are absent, the first break leaves
    // id at R.id.player_container_video, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
