/*
 * Binds a RelativeLayout holding three ShapeableImageView children for a group avatar, read from
 * item_chat_group_avatar. Both inflate overloads lead to bind, which resolves userImage,
 * userLeftImage and userRightImage in turn and throws NullPointerException naming the first absent
 * id. Any returned binding holds three non-null images and a root cast to RelativeLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChatGroupAvatarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final ShapeableImageView userLeftImage;

  @NonNull
  public final ShapeableImageView userRightImage;

  public ItemChatGroupAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView userImage, @NonNull ShapeableImageView userLeftImage,
      @NonNull ShapeableImageView userRightImage) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userLeftImage = userLeftImage;
    this.userRightImage = userRightImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGroupAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGroupAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching depends on attachToParent, and a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_chat_group_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGroupAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.userImage;
      ShapeableImageView userImage = (ShapeableImageView) rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userLeftImage;
      ShapeableImageView userLeftImage = (ShapeableImageView) rootView.findViewById(id);
      if (userLeftImage == null) {
        break missingId;
      }

      // userRightImage is checked last, so it is reported only when the other two were found. For
      // example, a layout holding just userImage and userRightImage reports userLeftImage.
      id = R.id.userRightImage;
      ShapeableImageView userRightImage = (ShapeableImageView) rootView.findViewById(id);
      if (userRightImage == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type, after all
      // lookups have passed.
      return new ItemChatGroupAvatarBinding((RelativeLayout) rootView, userImage, userLeftImage,
          userRightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
