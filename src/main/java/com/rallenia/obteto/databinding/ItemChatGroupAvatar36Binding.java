/*
 * Binds the item_chat_group_avatar_36 layout, whose RelativeLayout root holds three
 * ShapeableImageView children. inflate builds the layout and passes its root to bind, which finds
 * userImage, userLeftImage and userRightImage by id and keeps them in final fields that callers
 * reach directly, with getRoot returning the root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemChatGroupAvatar36Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final ShapeableImageView userLeftImage;

  @NonNull
  public final ShapeableImageView userRightImage;

  /**
   * Only bind calls this, after the three lookups have all succeeded.
   */
  private ItemChatGroupAvatar36Binding(@NonNull RelativeLayout rootView,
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
  public static ItemChatGroupAvatar36Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGroupAvatar36Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params. addView then
    // attaches it only when attachToParent is true, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_chat_group_avatar_36, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGroupAvatar36Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go userImage, userLeftImage, userRightImage. If, for example, userLeftImage is
    // missing, the second check breaks with id = R.id.userLeftImage and the thrown message names
    // that view.
    missingId: {
      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userLeftImage;
      ShapeableImageView userLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (userLeftImage == null) {
        break missingId;
      }

      id = R.id.userRightImage;
      ShapeableImageView userRightImage = ViewBindings.findChildViewById(rootView, id);
      if (userRightImage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new ItemChatGroupAvatar36Binding((RelativeLayout) rootView, userImage, userLeftImage,
          userRightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
