/*
 * Wraps the item_floating_reply layout so callers reach its root ConstraintLayout and three child
 * views as typed fields instead of repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each child by id in a fixed order and throws on the first one
 * that is absent. bind can also be called directly on a tree that was inflated elsewhere.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.common.widget.CircleImageView;
import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFloatingReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView floatingPictureMosaic;

  @NonNull
  public final RelativeLayout floatingPictureMosaicContainer;

  @NonNull
  public final CircleImageView ivFriendProfile;

  public ItemFloatingReplyBinding(@NonNull ConstraintLayout rootView,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params for the root. With true, the inflater would return the parent instead of the layout's
    // own root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_floating_reply, parent, false);
    // Passing true with a null parent throws a NullPointerException on the next line, so attaching
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingReplyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the failed id, which
    // skips the constructor and reaches the error path below. The method returns normally only
    // when all three lookups succeed.
    missingId: {
      id = R.id.floating_picture_mosaic;
      AppCompatImageView floatingPictureMosaic = rootView.findViewById(id);
      if (floatingPictureMosaic == null) {
        break missingId;
      }

      id = R.id.floating_picture_mosaic_container;
      RelativeLayout floatingPictureMosaicContainer = rootView.findViewById(id);
      if (floatingPictureMosaicContainer == null) {
        break missingId;
      }

      id = R.id.iv_friend_profile;
      CircleImageView ivFriendProfile = rootView.findViewById(id);
      if (ivFriendProfile == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Binding a tree with any
      // other root throws ClassCastException even after every child was found.
      return new ItemFloatingReplyBinding((ConstraintLayout) rootView, floatingPictureMosaic,
          floatingPictureMosaicContainer, ivFriendProfile);
    }
    // getResourceName turns the int id into its package:id/name form, so a missing profile image
    // is reported by its entry name iv_friend_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
