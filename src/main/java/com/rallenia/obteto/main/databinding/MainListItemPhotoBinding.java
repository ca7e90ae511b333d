/*
 * Holds typed references to the two image views of a single photo list item, rooted in a
 * FrameLayout. inflate builds the item from its layout and passes the root to bind. bind finds
 * both children and throws with the missing view's resource name if either is absent, so a
 * returned binding always has both fields set.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainListItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMainItemPicture;

  @NonNull
  public final ImageView ivMainItemPictureSelect;

  private MainListItemPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMainItemPicture, @NonNull ImageView ivMainItemPictureSelect) {
    this.rootView = rootView;
    this.ivMainItemPicture = ivMainItemPicture;
    this.ivMainItemPictureSelect = ivMainItemPictureSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListItemPhotoBinding bind(@NonNull View rootView) {
    // The ID being checked is stored before each lookup, so a break leaves it pointing at the view
    // that was not found. ivMainItemPicture is checked before ivMainItemPictureSelect, so if both
    // were missing only the first one's name would be reported.
    int id;
    missingId: {
      id = R.id.iv_main_item_picture;
      ImageView ivMainItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMainItemPicture == null) {
        break missingId;
      }

      id = R.id.iv_main_item_picture_select;
      ImageView ivMainItemPictureSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMainItemPictureSelect == null) {
        break missingId;
      }

      return new MainListItemPhotoBinding((FrameLayout) rootView, ivMainItemPicture,
          ivMainItemPictureSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainListItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_list_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
