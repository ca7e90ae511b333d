/*
 * Binds the LinearLayout-rooted item_recommend1 layout and exposes its add-friend text view, user
 * image, user name and user source views. inflate builds the tree and calls bind, which looks up
 * the four ids in order and either returns the binding or throws naming the first absent one.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRecommend1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up by id btnAddFriend; it is a TextView, not a Button subclass.
   */
  @NonNull
  public final TextView addFriendButton;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSource;

  public ItemRecommend1Binding(@NonNull LinearLayout root, @NonNull TextView addFriendButton,
      @NonNull ImageView userImage, @NonNull TextView userName, @NonNull TextView userSource) {
    this.root = root;
    this.addFriendButton = addFriendButton;
    this.userImage = userImage;
    this.userName = userName;
    this.userSource = userSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommend1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommend1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the parent, if any, supply layout params only. addView then
    // attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommend1Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Order is btnAddFriend, userImage, userName, userSource; e.g. with userImage and userSource
      // both missing, only userImage is named.
      id = R.id.btnAddFriend;
      TextView addFriendButton = rootView.findViewById(id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userSource;
      TextView userSource = rootView.findViewById(id);
      if (userSource == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemRecommend1Binding((LinearLayout) rootView, addFriendButton, userImage,
          userName, userSource);
    }
    // The message uses the "package:id/entry" name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
