/*
 * Binds three ShapeableImageView children inside a parent the caller supplies, using that parent
 * as the root instead of a new root view. inflate adds the contents of
 * R.layout.view_group_chat_header straight into parent and then binds parent. The binding's root
 * is therefore whatever view the caller passed.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ViewGroupChatHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final ShapeableImageView userLeftImage;

  @NonNull
  public final ShapeableImageView userRightImage;

  private ViewGroupChatHeaderBinding(@NonNull View rootView, @NonNull ShapeableImageView userImage,
      @NonNull ShapeableImageView userLeftImage, @NonNull ShapeableImageView userRightImage) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userLeftImage = userLeftImage;
    this.userRightImage = userRightImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required here because the two-argument inflate attaches the inflated views to it,
   * and each call adds another set of them.
   */
  @NonNull
  public static ViewGroupChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored because the lookups below run on parent, where the new children
    // now sit.
    inflater.inflate(R.layout.view_group_chat_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGroupChatHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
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

      // rootView is kept as a plain View with no cast, so any view holding the three ids can be
      // bound.
      return new ViewGroupChatHeaderBinding(rootView, userImage, userLeftImage, userRightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
