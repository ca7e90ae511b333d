/*
 * Binds a group avatar made of three ShapeableImageView children inside a RelativeLayout, inflated
 * from item_chat_group_avatar_48. inflate creates the view, and bind resolves userImage,
 * userLeftImage and userRightImage in that order. The first id not found ends the labeled block,
 * and its resource name goes into the NullPointerException, so no binding is ever built with a
 * null image.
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

public final class ItemChatGroupAvatar48Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final ShapeableImageView userLeftImage;

  @NonNull
  public final ShapeableImageView userRightImage;

  public ItemChatGroupAvatar48Binding(@NonNull RelativeLayout rootView,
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
  public static ItemChatGroupAvatar48Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGroupAvatar48Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params.
    // The inflated root, not the parent, is then the view handed to bind.
    View root = inflater.inflate(R.layout.item_chat_group_avatar_48, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGroupAvatar48Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.userImage;
      ShapeableImageView userImage = (ShapeableImageView) rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // If userImage is found but userLeftImage is absent, id now holds userLeftImage, so the
      // error names it and userRightImage is never checked.
      id = R.id.userLeftImage;
      ShapeableImageView userLeftImage = (ShapeableImageView) rootView.findViewById(id);
      if (userLeftImage == null) {
        break missingId;
      }

      id = R.id.userRightImage;
      ShapeableImageView userRightImage = (ShapeableImageView) rootView.findViewById(id);
      if (userRightImage == null) {
        break missingId;
      }

      return new ItemChatGroupAvatar48Binding((RelativeLayout) rootView, userImage, userLeftImage,
          userRightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
