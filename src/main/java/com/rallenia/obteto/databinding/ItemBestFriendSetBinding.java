/*
 * Binds a friend row in a RelativeLayout holding a check image, an avatar and two text labels.
 * inflate produces the view tree and defers to bind, which resolves each child by id in a fixed
 * order and throws NullPointerException naming the first id it cannot find. Field names differ
 * from the ids they come from; for example, checkedButton is read from checked_btn.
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

public final class ItemBestFriendSetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView checkedButton;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final TextView userName;

  public ItemBestFriendSetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView checkedButton, @NonNull TextView nickName,
      @NonNull ShapeableImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.checkedButton = checkedButton;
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
  public static ItemBestFriendSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestFriendSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The third argument is false so the inflater returns the
    // row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_best_friend_set, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestFriendSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order checked_btn, nickName, userImage, userName. A layout missing both
      // nickName and userName reports only nickName, since the block is left on the first failure.
      id = R.id.checked_btn;
      AppCompatImageView checkedButton = (AppCompatImageView) rootView.findViewById(id);
      if (checkedButton == null) {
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

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, even
      // after all four children were found.
      return new ItemBestFriendSetBinding((RelativeLayout) rootView, checkedButton, nickName,
          userImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
