/*
 * Wraps the layout_live_title layout in typed final fields: a ConstraintLayout root plus fourteen
 * children, namely one FrameLayout, four image views, five LinearLayouts and four TextViews. Both
 * inflate overloads inflate the layout and hand the root to bind, which is also the entry point
 * for a root that is already inflated. bind resolves each child by id in declaration order and
 * constructs the binding only after all fourteen are found. Otherwise it throws with the name of
 * the first missing id, and any later ids are never looked up.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class LayoutLiveTitleBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the supplied root to that class; getRoot hands
   * back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOnlineUser;

  @NonNull
  public final AppCompatImageView ivFloating;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Declared separately from ivShare with its own id; bind looks up each of them independently,
   * and a missing one is reported under its own name.
   */
  @NonNull
  public final AppCompatImageView ivShare2;

  @NonNull
  public final AppCompatImageView ivTitleRoomMore;

  @NonNull
  public final LinearLayout llIconContainer;

  /**
   * Like the other numbered fields, such as ivShare2 and tvOnlineUserCount2, it has its own id, so
   * the layout must contain each numbered view and its unnumbered counterpart where one exists.
   */
  @NonNull
  public final LinearLayout llOnlineContent2;

  @NonNull
  public final LinearLayout llOnlineUserShare;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final LinearLayout llTopTitleContainer;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvOnlineUserCount;

  @NonNull
  public final TextView tvOnlineUserCount2;

  @NonNull
  public final TextView tvTitleRoomName;

  private LayoutLiveTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOnlineUser, @NonNull AppCompatImageView ivFloating,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivShare2,
      @NonNull AppCompatImageView ivTitleRoomMore, @NonNull LinearLayout llIconContainer,
      @NonNull LinearLayout llOnlineContent2, @NonNull LinearLayout llOnlineUserShare,
      @NonNull LinearLayout llTitleContainer, @NonNull LinearLayout llTopTitleContainer,
      @NonNull TextView tvGameName, @NonNull TextView tvOnlineUserCount,
      @NonNull TextView tvOnlineUserCount2, @NonNull TextView tvTitleRoomName) {
    this.rootView = rootView;
    this.flOnlineUser = flOnlineUser;
    this.ivFloating = ivFloating;
    this.ivShare = ivShare;
    this.ivShare2 = ivShare2;
    this.ivTitleRoomMore = ivTitleRoomMore;
    this.llIconContainer = llIconContainer;
    this.llOnlineContent2 = llOnlineContent2;
    this.llOnlineUserShare = llOnlineUserShare;
    this.llTitleContainer = llTitleContainer;
    this.llTopTitleContainer = llTopTitleContainer;
    this.tvGameName = tvGameName;
    this.tvOnlineUserCount = tvOnlineUserCount;
    this.tvOnlineUserCount2 = tvOnlineUserCount2;
    this.tvTitleRoomName = tvTitleRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent,
    // which is what bind needs. The parent is only used for layout params. The addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveTitleBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id to report it.
    int id;
    // id is reassigned just before each lookup, so after a break it names the view that failed.
    // The order here matches the constructor parameters.
    missingId: {
      id = R.id.flOnlineUser;
      FrameLayout flOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (flOnlineUser == null) {
        break missingId;
      }

      id = R.id.ivFloating;
      AppCompatImageView ivFloating = ViewBindings.findChildViewById(rootView, id);
      if (ivFloating == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShare2;
      AppCompatImageView ivShare2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.ivTitleRoomMore;
      AppCompatImageView ivTitleRoomMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRoomMore == null) {
        break missingId;
      }

      // The search continues past the four image views; a missing container here means none of the
      // five LinearLayouts or four TextViews are searched.
      id = R.id.llIconContainer;
      LinearLayout llIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIconContainer == null) {
        break missingId;
      }

      id = R.id.llOnlineContent2;
      LinearLayout llOnlineContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineContent2 == null) {
        break missingId;
      }

      id = R.id.llOnlineUserShare;
      LinearLayout llOnlineUserShare = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineUserShare == null) {
        break missingId;
      }

      id = R.id.llTitleContainer;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.llTopTitleContainer;
      LinearLayout llTopTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitleContainer == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvOnlineUserCount;
      TextView tvOnlineUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineUserCount == null) {
        break missingId;
      }

      id = R.id.tvOnlineUserCount2;
      TextView tvOnlineUserCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineUserCount2 == null) {
        break missingId;
      }

      id = R.id.tvTitleRoomName;
      TextView tvTitleRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRoomName == null) {
        break missingId;
      }

      // All fourteen locals are non-null at this point. The cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new LayoutLiveTitleBinding((ConstraintLayout) rootView, flOnlineUser, ivFloating,
          ivShare, ivShare2, ivTitleRoomMore, llIconContainer, llOnlineContent2, llOnlineUserShare,
          llTitleContainer, llTopTitleContainer, tvGameName, tvOnlineUserCount, tvOnlineUserCount2,
          tvTitleRoomName);
    }
    // For example, if tvOnlineUserCount2 is absent, twelve lookups have passed and id equals
    // R.id.tvOnlineUserCount2, so the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
