/*
 * Binds the FrameLayout-rooted item_recommend_view_holder layout and exposes its add-friend
 * MaterialButton, the LinearLayout around the entry, a rounded profile image and two text views.
 * inflate builds the tree and hands it to bind, which looks up five ids in a fixed order and
 * either returns the binding or throws naming the first absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRecommendViewHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Looked up by id btn_add_friend; it must be a MaterialButton in the layout, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton addFriendButton;

  /**
   * Looked up by id ll_recommend_view; a LinearLayout inside the FrameLayout root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout recommendView;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView profileName;

  /**
   * Looked up by id total_common_friend.
   */
  @NonNull
  public final TextView totalCommonFriend;

  public ItemRecommendViewHolderBinding(@NonNull FrameLayout root,
      @NonNull MaterialButton addFriendButton, @NonNull LinearLayout recommendView,
      @NonNull RoundedImageView profileImage, @NonNull TextView profileName,
      @NonNull TextView totalCommonFriend) {
    this.root = root;
    this.addFriendButton = addFriendButton;
    this.recommendView = recommendView;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.totalCommonFriend = totalCommonFriend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. addView below attaches only when attachToParent is true,
    // and then parent must be non-null or a NullPointerException results.
    View root = inflater.inflate(R.layout.item_recommend_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendViewHolderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Order is btn_add_friend, ll_recommend_view, profile_image, profile_name,
      // total_common_friend; e.g. with profile_image and profile_name both absent, the message
      // names profile_image.
      id = R.id.btn_add_friend;
      MaterialButton addFriendButton = rootView.findViewById(id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.ll_recommend_view;
      LinearLayout recommendView = rootView.findViewById(id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RoundedImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.total_common_friend;
      TextView totalCommonFriend = rootView.findViewById(id);
      if (totalCommonFriend == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a FrameLayout fails only once
      // all five ids are found.
      return new ItemRecommendViewHolderBinding((FrameLayout) rootView, addFriendButton,
          recommendView, profileImage, profileName, totalCommonFriend);
    }
    // Builds the "package:id/entry" name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
