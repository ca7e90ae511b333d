/*
 * Binds a layout rooted in a ConstraintLayout to typed, final fields for an image view, the
 * RelativeLayout around it and a CircleImageView. The inflate overloads inflate the layout
 * resource and pass the root to bind. bind resolves each child by id in the order it appears in
 * the code. On the first miss it throws a NullPointerException naming that id, so callers either
 * get all three views or no binding at all.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.widget.CircleImageView;
import com.rallenia.obteto.main.R;

public final class ItemFloatingReplyBinding implements ViewBinding {
  /**
   * Private layout root, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView floatingPictureMosaic;

  @NonNull
  public final RelativeLayout floatingPictureMosaicContainer;

  @NonNull
  public final CircleImageView ivFriendProfile;

  private ItemFloatingReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView floatingPictureMosaic,
      @NonNull RelativeLayout floatingPictureMosaicContainer,
      @NonNull CircleImageView ivFriendProfile) {
    this.rootView = rootView;
    this.floatingPictureMosaic = floatingPictureMosaic;
    this.floatingPictureMosaicContainer = floatingPictureMosaicContainer;
    this.ivFriendProfile = ivFriendProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Adding the view afterwards keeps the return value the layout
    // root, so bind can cast it. Calling with attachToParent true and a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_floating_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingReplyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.floating_picture_mosaic;
      // The typed assignment casts the found view. A view with this id but of another type throws
      // ClassCastException here instead of breaking out.
      AppCompatImageView floatingPictureMosaic = ViewBindings.findChildViewById(rootView, id);
      if (floatingPictureMosaic == null) {
        break missingId;
      }

      id = R.id.floating_picture_mosaic_container;
      RelativeLayout floatingPictureMosaicContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingPictureMosaicContainer == null) {
        break missingId;
      }

      id = R.id.iv_friend_profile;
      CircleImageView ivFriendProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendProfile == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root element has that type.
      return new ItemFloatingReplyBinding((ConstraintLayout) rootView, floatingPictureMosaic,
          floatingPictureMosaicContainer, ivFriendProfile);
    }
    // getResourceName turns the numeric id into its full resource name so the message tells which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
