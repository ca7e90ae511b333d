/*
 * Gives typed access to the heart icon, two text views and the ShapeableImageView inside the
 * layout R.layout.item_my_friends, whose root is a RelativeLayout. inflate creates the tree and
 * passes it to bind. bind looks up ivBestFriendHeart, nickName, userImage and userName in that
 * order. It yields a holder only when all four are present, and otherwise throws a
 * NullPointerException carrying the resource name of the first missing one.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMyFriendsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBestFriendHeart;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final TextView userName;

  public ItemMyFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBestFriendHeart, @NonNull TextView nickName,
      @NonNull ShapeableImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.ivBestFriendHeart = ivBestFriendHeart;
    this.nickName = nickName;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent for layout params only. Attaching is done separately when attachToParent is true,
   * which needs parent to be non-null.
   */
  @NonNull
  public static ItemMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so the failure path below can report exactly which of the four
      // IDs was absent.
      id = R.id.ivBestFriendHeart;
      AppCompatImageView ivBestFriendHeart = (AppCompatImageView) rootView.findViewById(id);
      if (ivBestFriendHeart == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = (TextView) rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.userImage;
      ShapeableImageView userImage = (ShapeableImageView) rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. Any other root type throws ClassCastException here,
      // after all four lookups have passed.
      return new ItemMyFriendsBinding((RelativeLayout) rootView, ivBestFriendHeart, nickName,
          userImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
