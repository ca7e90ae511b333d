/*
 * Binds the item_feed_back_photo layout: a RelativeLayout root holding an add container, a photo
 * container, the photo image and a delete image. bind looks up the four children in order and
 * fails with a NullPointerException naming the first missing one. rlRootContainer and the private
 * root field end up referring to the same RelativeLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemFeedBackPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imgAddContainer;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final RelativeLayout imgPhotoContainer;

  @NonNull
  public final AppCompatImageView imgPhotoDelete;

  /**
   * Holds the same view object that getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlRootContainer;

  private ItemFeedBackPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imgAddContainer, @NonNull AppCompatImageView imgPhoto,
      @NonNull RelativeLayout imgPhotoContainer, @NonNull AppCompatImageView imgPhotoDelete,
      @NonNull RelativeLayout rlRootContainer) {
    this.rootView = rootView;
    this.imgAddContainer = imgAddContainer;
    this.imgPhoto = imgPhoto;
    this.imgPhotoContainer = imgPhotoContainer;
    this.imgPhotoDelete = imgPhotoDelete;
    this.rlRootContainer = rlRootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters and is attached only by the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_back_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order add container, photo, photo container, delete icon, and id
    // is set before each one. A break therefore reports the first absent view: a missing img_photo
    // is named even if img_photo_delete is also absent.
    missingId: {
      id = R.id.img_add_container;
      LinearLayout imgAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgAddContainer == null) {
        break missingId;
      }

      id = R.id.img_photo;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_photo_container;
      RelativeLayout imgPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoContainer == null) {
        break missingId;
      }

      id = R.id.img_photo_delete;
      AppCompatImageView imgPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoDelete == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root view behind rlRootContainer is
      // taken by casting rootView instead of by a lookup.
      RelativeLayout rlRootContainer = (RelativeLayout) rootView;

      return new ItemFeedBackPhotoBinding((RelativeLayout) rootView, imgAddContainer, imgPhoto,
          imgPhotoContainer, imgPhotoDelete, rlRootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
