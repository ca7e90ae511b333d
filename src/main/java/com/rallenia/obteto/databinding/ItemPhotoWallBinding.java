/*
 * Binds the item_photo_wall layout to typed fields for a ShapeImageView and a plain ImageView
 * under a ConstraintLayout root. Both inflate overloads build the tree and call bind. bind looks
 * up the two children in order and either returns the holder or throws naming the first id not
 * found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.unity.state.view.ShapeImageView;

public final class ItemPhotoWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView ivLivePhoto;

  @NonNull
  public final ImageView ivLivePhotoPress;

  private ItemPhotoWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView ivLivePhoto, @NonNull ImageView ivLivePhotoPress) {
    this.rootView = rootView;
    this.ivLivePhoto = ivLivePhoto;
    this.ivLivePhotoPress = ivLivePhotoPress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; any attaching is the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_photo_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoWallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_live_photo;
      // Typed as the app's ShapeImageView, so a different view class under iv_live_photo fails
      // with ClassCastException at this assignment.
      ShapeImageView ivLivePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePhoto == null) {
        break missingId;
      }

      id = R.id.iv_live_photo_press;
      ImageView ivLivePhotoPress = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePhotoPress == null) {
        break missingId;
      }

      // Only reached once both lookups return non-null; the root must be a ConstraintLayout for
      // this cast.
      return new ItemPhotoWallBinding((ConstraintLayout) rootView, ivLivePhoto, ivLivePhotoPress);
    }
    // Turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
