/*
 * Gives typed access to item_common_friends, whose FrameLayout root holds an ImageView bound as
 * checkBox, a LinearLayout, a profile ImageView and a profile-name TextView. bind finds all four
 * by ID and the constructor stores them as final fields; inflate never returns a binding unless
 * every child was found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCommonFriendsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout commonFriendsLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileName;

  public ItemCommonFriendsBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkBox,
      @NonNull LinearLayout commonFriendsLayout, @NonNull ImageView profileImage,
      @NonNull TextView profileName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.commonFriendsLayout = commonFriendsLayout;
    this.profileImage = profileImage;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching stays manual, and
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_common_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonFriendsBinding bind(@NonNull View rootView) {
    int id;
    // The block's normal exit is the return, so reaching the lines after it means some lookup
    // returned null; a missing ll_common_view stops before profile_image and profile_name are
    // searched.
    missingId: {
      id = R.id.check_box_common_friend;
      ImageView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ll_common_view;
      LinearLayout commonFriendsLayout = rootView.findViewById(id);
      if (commonFriendsLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the layout's top element is one; a different root type
      // throws ClassCastException here.
      return new ItemCommonFriendsBinding((FrameLayout) rootView, checkBox, commonFriendsLayout,
          profileImage, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
